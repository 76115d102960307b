/*
 * Fills a square RelativeLayout with three clipped image cells: two size/2 squares across the top
 * and one full-width cell across the bottom half. build() converts an 8 dp gap to pixels, traces
 * each outline as a PointPath local to its cell, wraps it in a CustomImageView and adds it in a
 * box positioned by margins. Inner edges are pulled in by spacing/2 so every seam is one spacing
 * wide, and the ImageLoader singleton gets the container after the last cell.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.core.DensityUtil;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class TopTwoBottomWideLayout {

    private Context context;

    private int size, spacing = 0;

    private RelativeLayout container;

    public TopTwoBottomWideLayout(Context context, RelativeLayout container, int size){
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build(){

        // This must precede the outlines, because spacing is 0 until here.
        spacing = DensityUtil.dpToPx(context, 8);

        PointPath pptol = new PointPath();
        pptol.moveTo(0,  0);
        pptol.addPoint(new Point(0, 0));
        pptol.lineTo(size / 2 - spacing / 2, 0);
        pptol.addPoint(new Point(size / 2 - spacing / 2, 0));
        // The top left cell is trimmed on its right and bottom; with size 1000 and spacing 24 it
        // spans x 0..488 and y 0..488.
        pptol.lineTo(size / 2 - spacing / 2, size / 2 - spacing / 2);
        pptol.addPoint(new Point(size / 2 - spacing / 2, size / 2 - spacing / 2));
        pptol.lineTo(0, size / 2 - spacing / 2);
        pptol.addPoint(new Point(0, size / 2 - spacing / 2));
        pptol.close();
        CustomImageView viewPathTopL = new CustomImageView(context, pptol, size / 2, size / 2, 0, 0, 0);
        container.addView(viewPathTopL, new RelativeLayout.LayoutParams(size / 2, size / 2));

        PointPath pptor = new PointPath();
        // The top right cell is trimmed on its left and bottom; its left edge sits at 500 + 12 =
        // 512, leaving a 24 pixel seam with the top left cell.
        pptor.moveTo(spacing / 2, 0f);
        pptor.addPoint(new Point(spacing / 2, 0));
        pptor.lineTo(size/2 , 0);
        pptor.addPoint(new Point(size/2 , 0));
        pptor.lineTo(size / 2 , size / 2 - spacing / 2);
        pptor.addPoint(new Point(size / 2, size / 2 - spacing / 2));
        pptor.lineTo(spacing / 2, size / 2 - spacing / 2);
        pptor.addPoint(new Point(spacing / 2, size / 2 - spacing / 2));
        pptor.close();
        CustomImageView viewPathTopR = new CustomImageView(context, pptor, size / 2, size / 2, 1, size / 2, 0);

        RelativeLayout.LayoutParams layoutParamsTopR = new RelativeLayout.LayoutParams(size / 2, size / 2);
        layoutParamsTopR.setMargins(size / 2, 0, 0, 0);
        container.addView(viewPathTopR, layoutParamsTopR);

        PointPath ppbtmm = new PointPath();
        // The wide bottom cell is trimmed only at its top, so it starts at y 512 with size 1000,
        // and it spans the full width with one cell under both top squares.
        ppbtmm.moveTo(0, spacing / 2);
        ppbtmm.addPoint(new Point(0, spacing / 2));
        ppbtmm.lineTo(size, spacing / 2);
        ppbtmm.addPoint(new Point(size, spacing / 2));
        ppbtmm.lineTo(size, size / 2 );
        ppbtmm.addPoint(new Point(size, size / 2));
        ppbtmm.lineTo(0, size / 2);
        ppbtmm.addPoint(new Point(0, size / 2));
        ppbtmm.close();
        // Order 2, placed at x 0 and y size/2, matching the margins set below.
        CustomImageView viewPathBtmm = new CustomImageView(context, ppbtmm, size, size / 2, 2, 0, size / 2);

        RelativeLayout.LayoutParams layoutParamsBtmm = new RelativeLayout.LayoutParams(size, size / 2);
        layoutParamsBtmm.setMargins(0, size / 2, 0, 0);
        container.addView(viewPathBtmm, layoutParamsBtmm);

        // This runs after all three views are added; a repeated build() adds another set without
        // removing the first.
        ImageLoader.getInstance().setLayout(container);

    }

}
