/*
 * Lays out five pictures in a square of side size: a two-column grid of size/2 by size/3 cells in
 * the top two thirds, and one full-width strip of height size/3 below. Each piece is a
 * CustomImageView whose clip path is its cell pulled in by gap/2 on edges it shares with a
 * neighbour. The left column is added first, then the right column, then the strip, and the
 * container goes to ImageLoader last.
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
 * Each buildLayout call attaches five more views to container without removing earlier ones.
 */
public class MixedLayoutFive {

    /**
     * Pixel gap between pieces, set from 8 dp when buildLayout runs.
     */
    private int gap = 0;
    private Context context;
    private RelativeLayout container;
    private int size;

    public MixedLayoutFive(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout(){
        gap = DensityUtil.dpToPx(context, 8.0f);

        //block1
        PointPath clipPath = new PointPath();
        // Top-left cell: its inner right and bottom edges stop gap/2 short, so with size 900 and
        // gap 16 the clip is 0..442 wide by 0..292 tall.
        clipPath.moveTo(0, 0);
        clipPath.addPoint(new Point(0, 0));

        clipPath.lineTo(size/2-gap/2, 0);
        clipPath.addPoint(new Point(size/2-gap/2, 0));

        clipPath.lineTo(size/2-gap/2, size/3-gap/2);
        clipPath.addPoint(new Point(size/2-gap/2, size/3-gap/2));

        clipPath.lineTo(0, size/3-gap/2);
        clipPath.addPoint(new Point(0, size/3-gap/2));
        clipPath.close();

        CustomImageView customImageView = new CustomImageView(context, clipPath, size/2, size/3, 0,0,0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size/2, size/3);
        container.addView(customImageView, layoutParams);

        //block2
        PointPath clipPath2 = new PointPath();
        // Second-row cells are inset at both top and bottom because they border the row above and
        // the strip below; at top margin 300 this shows rows 308..592.
        clipPath2.moveTo(0, gap/2);
        clipPath2.addPoint(new Point(0, gap/2));

        clipPath2.lineTo(size/2-gap/2, gap/2);
        clipPath2.addPoint(new Point(size/2-gap/2, gap/2));

        clipPath2.lineTo(size/2-gap/2, size/3-gap/2);
        clipPath2.addPoint(new Point(size/2-gap/2, size/3-gap/2));

        clipPath2.lineTo(0, size/3-gap/2);
        clipPath2.addPoint(new Point(0, size/3-gap/2));
        clipPath2.close();
        CustomImageView customImageView2 = new CustomImageView(context, clipPath2, size/2, size/3, 1,0,size/3);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size/2, size/3);
        layoutParams2.setMargins(0,size/3,0,0);
        container.addView(customImageView2, layoutParams2);

        //block3
        PointPath clipPath3 = new PointPath();
        // The third view added is the top-right cell, not a second-row one, so the running number
        // passed to CustomImageView follows column order.
        clipPath3.moveTo(gap/2, 0);
        clipPath3.addPoint(new Point(gap/2, 0));

        clipPath3.lineTo(size/2, 0);
        clipPath3.addPoint(new Point(size/2, 0));

        clipPath3.lineTo(size/2, size/3-gap/2);
        clipPath3.addPoint(new Point(size/2, size/3-gap/2));

        clipPath3.lineTo(gap/2, size/3-gap/2);
        clipPath3.addPoint(new Point(gap/2, size/3-gap/2));
        clipPath3.close();
        CustomImageView customImageView3 = new CustomImageView(context, clipPath3, size/2, size/3, 2,size/2, 0);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(size/2, size/3);
        layoutParams3.setMargins(size/2,0,0,0);
        container.addView(customImageView3, layoutParams3);

        //block4
        PointPath clipPath4 = new PointPath();
        clipPath4.moveTo(gap/2, gap/2);
        clipPath4.addPoint(new Point(gap/2, gap/2));

        clipPath4.lineTo(size/2, gap/2);
        clipPath4.addPoint(new Point(size/2, gap/2));

        clipPath4.lineTo(size/2, size/3-gap/2);
        clipPath4.addPoint(new Point(size/2, size/3-gap/2));

        clipPath4.lineTo(gap/2, size/3-gap/2);
        clipPath4.addPoint(new Point(gap/2, size/3-gap/2));
        clipPath4.close();
        CustomImageView customImageView4 = new CustomImageView(context, clipPath4, size/2, size/3, 3,size/2, size/3);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(size/2, size/3);
        layoutParams4.setMargins(size/2,size/3,0,0);
        container.addView(customImageView4, layoutParams4);

        //block5
        PointPath clipPath5 = new PointPath();
        // The strip is inset only on top, and it ends at size/3, the view's own bottom edge.
        clipPath5.moveTo(0, gap/2);
        clipPath5.addPoint(new Point(0, gap/2));

        clipPath5.lineTo(size, gap/2);
        clipPath5.addPoint(new Point(size, gap/2));

        clipPath5.lineTo(size, size/3);
        clipPath5.addPoint(new Point(size, size/3));

        clipPath5.lineTo(0, size/3);
        clipPath5.addPoint(new Point(0, size/3));
        clipPath5.close();
        // size/3*2 truncates before doubling, so the strip starts exactly two row heights down and
        // lines up with the cells; with size 900 it shows rows 608..900.
        CustomImageView customImageView5 = new CustomImageView(context, clipPath5, size, size/3, 4,0, size/3*2);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(size, size/3);
        layoutParams5.setMargins(0,size/3*2,0,0);
        container.addView(customImageView5, layoutParams5);

        // Called after all five views are attached, so ImageLoader receives the finished layout.
        ImageLoader.getInstance().setLayout(container);
    }
}
