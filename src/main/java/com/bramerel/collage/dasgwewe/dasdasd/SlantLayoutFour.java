/*
 * Builds a pinwheel of four slanted quadrilaterals filling a square of side size. Two views are
 * 3/4 size wide by size/2 tall and two are size/2 wide by 3/4 size tall. They are placed at the
 * four corners with overlapping bounds, and each is clipped to a tilted four-sided path whose
 * corners are pulled inward by 0.7 of the gap. Views are attached in order and the container goes
 * to ImageLoader last.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class SlantLayoutFour {

    /**
     * Kept as a float so the slant offsets keep their fractions until each vertex is cast for
     * addPoint.
     */
    private float gap=0;
    private Context context;
    private RelativeLayout container;
    private int size;

    public SlantLayoutFour(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout() {

        // gap*1.7f-gap is 0.7 times the gap, and dividing by 1.0f changes nothing; with gap 16
        // every offset below is 11.2 px.
        gap = DensityUtil.dpToPx(context, 8.0f);

        //block1
        int customWidth1 = size/4*3;
        int customHeight1 = size/2;
        PointPath clipPath1 = new PointPath();
        clipPath1.moveTo(0, 0);
        clipPath1.addPoint(new Point(0, 0));

        // With size 1000 and gap 16 the top-left piece runs (0,0), (738.8,0), (488.8,488.8),
        // (0,238.8). addPoint gets these truncated to whole pixels, so recorded points can be up
        // to 1 px short of the drawn ones.
        clipPath1.lineTo(customWidth1 - (gap*1.7f-gap)/1.0f, 0);
        clipPath1.addPoint(new Point((int)(customWidth1 - (gap*1.7f-gap)/1.0f), 0));

        clipPath1.lineTo(customWidth1 / 3*2 - (gap*1.7f-gap)/1.0f, customHeight1 - (gap*1.7f-gap)/1.0f);
        clipPath1.addPoint(new Point((int) (customWidth1 / 3*2 - (gap*1.7f-gap)/1.0f), (int)(customHeight1 - (gap*1.7f-gap)/1.0f)));

        clipPath1.lineTo(0, customHeight1/2 - (gap*1.7f-gap)/1.0f);
        clipPath1.addPoint(new Point(0, (int)(customHeight1/2 - (gap*1.7f-gap)/1.0f)));
        clipPath1.close();
        CustomImageView customImageView1 = new CustomImageView(context, clipPath1, customWidth1, customHeight1, 0,0,0);
        container.addView(customImageView1, new RelativeLayout.LayoutParams(customWidth1, customHeight1));

        //block2
        int customWidth2 = size/2;
        // size/4*3 truncates first: size 1000 gives 750, and size 1002 also gives 750.
        int customHeight2 = size/4*3;
        PointPath clipPath2 = new PointPath();
        clipPath2.moveTo(0, (gap*1.7f-gap)/1.0f);
        clipPath2.addPoint(new Point(0, (int)((gap*1.7f-gap)/1.0f)));

        clipPath2.lineTo(customWidth2 - (gap*1.7f-gap)/1.0f, customHeight2 / 3 + (gap*1.7f-gap)/1.0f);
        clipPath2.addPoint(new Point((int)(customWidth2 - (gap*1.7f-gap)/1.0f), (int)(customHeight2 / 3 + (gap*1.7f-gap)/1.0f)));

        clipPath2.lineTo(customWidth2/2 - (gap*1.7f-gap)/1.0f, customHeight2);
        clipPath2.addPoint(new Point((int)(customWidth2/2 - (gap*1.7f-gap)/1.0f), customHeight2));

        clipPath2.lineTo(0, customHeight2);
        clipPath2.addPoint(new Point(0, customHeight2));
        clipPath2.close();
        // The left piece sits at top margin size/4; for size 1000 its vertices are (0,11.2),
        // (488.8,261.2), (238.8,750), (0,750) in view coordinates.
        CustomImageView customImageView2 = new CustomImageView(context, clipPath2, customWidth2, customHeight2, 1, 0, size/4);

        RelativeLayout.LayoutParams layoutParams2= new RelativeLayout.LayoutParams(customWidth2, customHeight2);
        layoutParams2.setMargins(0, size/4 , 0, 0);
        container.addView(customImageView2, layoutParams2);

        //block3
        int customWidth3 = size/4*3;
        int customHeight3 = size/2;
        PointPath clipPath3 = new PointPath();
        clipPath3.moveTo(gap*1.7f-gap, customHeight3);
        clipPath3.addPoint(new Point((int)(gap*1.7f-gap), customHeight3));

        clipPath3.lineTo(customWidth3, customHeight3);
        clipPath3.addPoint(new Point(customWidth3, customHeight3));

        clipPath3.lineTo(customWidth3, customHeight3/2 + (gap*1.7f-gap)/1.0f);
        clipPath3.addPoint(new Point(customWidth3, (int)(customHeight3/2 + (gap*1.7f-gap)/1.0f)));

        clipPath3.lineTo(customWidth3 / 3 + (gap*1.7f-gap)/1.0f, gap*1.7f-gap);
        clipPath3.addPoint(new Point((int)(customWidth3 / 3 + (gap*1.7f-gap)/1.0f), (int)(gap*1.7f-gap)));
        clipPath3.close();
        // The bottom piece is placed at (250,500) for size 1000, with vertices (11.2,500),
        // (750,500), (750,261.2), (261.2,11.2).
        CustomImageView customImageView3 = new CustomImageView(context, clipPath3, customWidth3, customHeight3, 2, size/4,size/2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(customWidth3, customHeight3);
        layoutParams3.setMargins(size/4, size/2, 0, 0);
        container.addView(customImageView3, layoutParams3);

        //block4
        int customWidth4 = size/2;
        int customHeight4 = size/4*3;
        PointPath clipPath4 = new PointPath();
        clipPath4.moveTo(customWidth4/2 + (gap*1.7f-gap)/1.0f, 0);
        clipPath4.addPoint(new Point((int)(customWidth4/2 + (gap*1.7f-gap)/1.0f), 0));

        clipPath4.lineTo(customWidth4, 0);
        clipPath4.addPoint(new Point(customWidth4, 0));

        clipPath4.lineTo(customWidth4, customHeight4 - (gap*1.7f-gap)/1.0f);
        clipPath4.addPoint(new Point(customWidth4, (int)(customHeight4 - (gap*1.7f-gap)/1.0f)));

        clipPath4.lineTo(gap*1.7f-gap, customHeight4/3*2 -(gap*1.7f-gap)/1.0f);
        clipPath4.addPoint(new Point((int)(gap*1.7f-gap), (int)(customHeight4/3*2 -(gap*1.7f-gap)/1.0f)));
        clipPath4.close();
        // The right piece is at left margin size/2, so its bounds overlap the top piece's; in a
        // RelativeLayout a later child draws over an earlier one where both draw.
        CustomImageView customImageView4 = new CustomImageView(context, clipPath4, customWidth4, customHeight4, 3, size/2, 0);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(customWidth4, customHeight4);
        layoutParams4.setMargins(size/2, 0, 0, 0);
        container.addView(customImageView4, layoutParams4);

        // Runs after all four views are attached.
        ImageLoader.getInstance().setLayout(container);
    }
}
