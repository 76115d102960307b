/*
 * Lays out four pictures in a square of side size: three size/3-wide columns across the top half
 * and one full-width strip across the bottom half. Each piece is a CustomImageView clipped to its
 * cell minus gap/2 on edges it shares with a neighbour. Each is attached with margins that place
 * it, and the container is handed to ImageLoader once all are added.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

/**
 * Each buildLayout call adds four more views to container.
 */
public class MixedLayoutFour {

    /**
     * Pixel gap between pieces, set from 8 dp in buildLayout.
     */
    private int gap = 0;
    private Context context;
    private RelativeLayout container;
    private int size;

    public MixedLayoutFour(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout(){
        gap = DensityUtil.dpToPx(context, 8.0f);

        //block1
        PointPath clipPath = new PointPath();
        clipPath.moveTo(0, 0);
        clipPath.addPoint(new Point(0, 0));

        // Left column: with size 900 and gap 16 its clip is 0..292 wide and 0..442 tall.
        clipPath.lineTo(size/3-gap/2, 0);
        clipPath.addPoint(new Point(size/3-gap/2, 0));

        clipPath.lineTo(size/3-gap/2, size/2-gap/2);
        clipPath.addPoint(new Point(size/3-gap/2, size/2-gap/2));

        clipPath.lineTo(0, size/2-gap/2);
        clipPath.addPoint(new Point(0, size/2-gap/2));
        clipPath.close();
        CustomImageView customImageView = new CustomImageView(context, clipPath, size/3, size/2, 0,0,0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size/3, size/2);
        container.addView(customImageView, layoutParams);

        //block2
        PointPath clipPath2 = new PointPath();
        // The middle column borders both other columns, so it is inset by gap/2 on both sides; at
        // left margin 300 it shows 308..592.
        clipPath2.moveTo(gap/2, 0);
        clipPath2.addPoint(new Point(gap/2, 0));

        clipPath2.lineTo(size/3-gap/2, 0);
        clipPath2.addPoint(new Point(size/3-gap/2, 0));

        clipPath2.lineTo(size/3-gap/2, size/2-gap/2);
        clipPath2.addPoint(new Point(size/3-gap/2, size/2-gap/2));

        clipPath2.lineTo(gap/2, size/2-gap/2);
        clipPath2.addPoint(new Point(gap/2, size/2-gap/2));
        clipPath2.close();
        CustomImageView customImageView2 = new CustomImageView(context, clipPath2, size/3, size/2, 1,size/3,0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size/3, size/2);
        layoutParams2.setMargins(size/3,0,0,0);
        container.addView(customImageView2, layoutParams2);

        //block3
        PointPath clipPath3 = new PointPath();
        // The right column is inset only on the left and ends at size/3, the view's own right
        // edge, so at margin 600 it shows 608..900.
        clipPath3.moveTo(gap/2, 0);
        clipPath3.addPoint(new Point(gap/2, 0));

        clipPath3.lineTo(size/3, 0);
        clipPath3.addPoint(new Point(size/3, 0));

        clipPath3.lineTo(size/3, size/2-gap/2);
        clipPath3.addPoint(new Point(size/3, size/2-gap/2));

        clipPath3.lineTo(gap/2, size/2-gap/2);
        clipPath3.addPoint(new Point(gap/2, size/2-gap/2));
        clipPath3.close();
        // size/3*2 truncates before doubling, so this margin is exactly two column widths and
        // matches the middle view's right edge.
        CustomImageView customImageView3 = new CustomImageView(context, clipPath3, size/3, size/2, 2,size/3*2, 0);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(size/3, size/2);
        layoutParams3.setMargins(size/3*2,0,0,0);
        container.addView(customImageView3, layoutParams3);

        //block4
        PointPath clipPath4 = new PointPath();
        // The strip is inset only on top; at top margin 450 with gap 16 it shows rows 458..900.
        clipPath4.moveTo(0, gap/2);
        clipPath4.addPoint(new Point(0, gap/2));

        clipPath4.lineTo(size, gap/2);
        clipPath4.addPoint(new Point(size, gap/2));

        clipPath4.lineTo(size, size/2);
        clipPath4.addPoint(new Point(size, size/2));

        clipPath4.lineTo(0, size/2);
        clipPath4.addPoint(new Point(0, size/2));
        clipPath4.close();
        CustomImageView customImageView4 = new CustomImageView(context, clipPath4, size, size/2, 3,0, size/2);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(size, size/2);
        layoutParams4.setMargins(0,size/2,0,0);
        container.addView(customImageView4, layoutParams4);

        // Runs after all four views are attached.
        ImageLoader.getInstance().setLayout(container);
    }
}
