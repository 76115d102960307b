/*
 * Divides a square of side size into two tall halves with slanted bottom edges and a triangle
 * between them. The halves are clipped so their inner bottoms meet in a V, and a third view over
 * the bottom half is clipped to a triangle filling that V. All three are attached with margins,
 * then passed to ImageLoader.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class SlantLayoutThree {

    /**
     * A float, so gap / 2 keeps halves: an odd pixel gap gives .5 offsets instead of being
     * truncated.
     */
    private float gap = 0;
    private Context context;
    private RelativeLayout container;
    private int size;

    public SlantLayoutThree(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout() {
        gap = DensityUtil.dpToPx(context, 8.0f);


        PointPath clipPath1 = new PointPath();
        clipPath1.moveTo(0, 0);
        clipPath1.addPoint(new Point(0, 0));

        clipPath1.lineTo(size / 2 - gap / 2, 0);
        clipPath1.addPoint(new Point((int)(size / 2 - gap / 2), 0));

        // For size 1000 and gap 16 the left half runs (0,0), (492,0), (492,496.8), (0,988.8), so
        // its bottom edge slopes down toward the outer side.
        clipPath1.lineTo(size / 2 - gap / 2, size / 2 - gap*0.2f);
        clipPath1.addPoint(new Point((int) (size / 2 - gap / 2), (int)(size / 2 - gap*0.2f)));

        clipPath1.lineTo(0, size  - (gap*1.7f-gap)/1.0f);
        clipPath1.addPoint(new Point(0, (int)(size  - (gap*1.7f-gap)/1.0f)));
        clipPath1.close();
        CustomImageView customImageView1 = new CustomImageView(context, clipPath1, size/ 2, size, 0,0,0);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(size / 2, size);
        container.addView(customImageView1, layoutParams1);

        
        //block2
        PointPath clipPath2 = new PointPath();
        clipPath2.moveTo(gap / 2, 0);
        clipPath2.addPoint(new Point((int)(gap / 2), 0));

        clipPath2.lineTo(size / 2, 0);
        clipPath2.addPoint(new Point( size / 2, 0));

        // Mirror of the left half: in container coordinates it shows (508,0), (1000,0),
        // (1000,988.8), (508,496.8).
        clipPath2.lineTo(size / 2, size  - (gap*1.7f-gap)/1.0f);
        clipPath2.addPoint(new Point( size / 2, (int)(size  - (gap*1.7f-gap)/1.0f)));

        clipPath2.lineTo(gap / 2, size / 2 - gap*0.2f);
        clipPath2.addPoint(new Point((int) (gap / 2), (int)(size / 2 - gap*0.2f)));
        clipPath2.close();
        CustomImageView customImageView2 = new CustomImageView(context, clipPath2, size/ 2, size, 1,size/2,0);


        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size / 2, size);
        layoutParams2.setMargins(size / 2, 0, 0, 0);
        container.addView(customImageView2, layoutParams2);

        //block3
        PointPath clipPath3 = new PointPath();
        // Three vertices only: at top margin 500 the triangle's apex is (500,511.2), and its base
        // runs from 11.2 to 988.8 along the view's bottom edge.
        clipPath3.moveTo(gap*1.7f-gap, size/2);
        clipPath3.addPoint(new Point((int)(gap*1.7f-gap), size/2));

        clipPath3.lineTo(size / 2, gap*0.7f);
        clipPath3.addPoint(new Point( size / 2, (int)(gap*0.7f)));

        clipPath3.lineTo(size  - (gap*1.7f-gap)/1.0f, size/2);
        clipPath3.addPoint(new Point((int)(size  - (gap*1.7f-gap)/1.0f), size/2));
        clipPath3.close();
        // Added last, so where its bounds overlap the halves it draws over them.
        CustomImageView customImageView3 = new CustomImageView(context, clipPath3, size, size/2, 2, 0,size/2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(size, size/2);
        layoutParams3.setMargins(0, size / 2, 0, 0);
        container.addView(customImageView3, layoutParams3);

        ImageLoader.getInstance().setLayout(container);
    }
}
