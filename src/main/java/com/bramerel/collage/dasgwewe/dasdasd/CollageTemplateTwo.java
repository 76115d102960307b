/*
 * Splits a square layout of side size into five image cells in three rows of height size/3, then
 * passes the layout to the shared ImageLoader. The top row holds two half-width cells, the middle
 * row one full-width cell, and the bottom row two half-width cells. Paths are inset by spacing/2
 * only along edges shared with another cell, so adjacent cells end up a full spacing apart while
 * the outer border stays filled. Each view is built with the same size and offsets as its layout
 * params, plus a running number from 0 to 4.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class CollageTemplateTwo {

    private RelativeLayout layout;
    private Context context;
    private int size;
    /**
     * Gap width in pixels. It is 0 until fillLayout sets it from 8 dp, and it is recomputed on
     * each call.
     */
    private int spacing = 0;

    public CollageTemplateTwo(Context context, RelativeLayout layout, int size) {
        this.context = context;
        this.layout = layout;
        this.size = size;
    }

    /**
     * Worked example with size 900 and spacing 24: the top-left path ends at x 438, and the
     * top-right path starts 12 into a view placed at 450, giving a 24-pixel gap. The rows meet the
     * same way at y 300 and y 600.
     */
    public void fillLayout() {
        // gap between neighbouring cells
        spacing = DensityUtil.dpToPx(context, 8.0F);

        PointPath path = new PointPath();
        path.moveTo(0, 0);
        path.addPoint(new Point(0, 0));
        path.lineTo(size / 2 - spacing / 2, 0);
        path.addPoint(new Point(size / 2 - spacing / 2, 0));
        path.lineTo(size / 2 - spacing / 2, size / 3 - spacing / 2);
        path.addPoint(new Point(size / 2 - spacing / 2, size / 3 - spacing / 2));
        path.lineTo(0, size / 3 - spacing / 2);
        path.addPoint(new Point(0, size / 3 - spacing / 2));
        path.close();
        CustomImageView imageView = new CustomImageView(context, path, size / 2, size / 3, 0, 0, 0);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(size / 2, size / 3);
        layout.addView(imageView, relativeParams);

        // The top-right cell borders the top-left cell and the middle row, so only its left and
        // bottom edges are inset.
        path = new PointPath();
        path.moveTo(spacing / 2, 0);
        path.addPoint(new Point(spacing / 2, 0));
        path.lineTo(size / 2, 0);
        path.addPoint(new Point(size / 2, 0));
        path.lineTo(size / 2, size / 3 - spacing / 2);
        path.addPoint(new Point(size / 2, size / 3 - spacing / 2));
        path.lineTo(spacing / 2, size / 3 - spacing / 2);
        path.addPoint(new Point(spacing / 2, size / 3 - spacing / 2));
        path.close();
        imageView = new CustomImageView(context, path, size / 2, size / 3, 1, size / 2, 0);
        relativeParams = new RelativeLayout.LayoutParams(size / 2, size / 3);
        relativeParams.setMargins(size / 2, 0, 0, 0);
        layout.addView(imageView, relativeParams);

        // The middle row spans the full width, so only its top and bottom edges are inset.
        path = new PointPath();
        path.moveTo(0, spacing / 2);
        path.addPoint(new Point(0, spacing / 2));
        path.lineTo(size, spacing / 2);
        path.addPoint(new Point(size, spacing / 2));
        path.lineTo(size, size / 3 - spacing / 2);
        path.addPoint(new Point(size, size / 3 - spacing / 2));
        path.lineTo(0, size / 3 - spacing / 2);
        path.addPoint(new Point(0, size / 3 - spacing / 2));
        path.close();
        imageView = new CustomImageView(context, path, size, size / 3, 2, 0, size / 3);
        relativeParams = new RelativeLayout.LayoutParams(size, size / 3);
        relativeParams.setMargins(0, size / 3, 0, 0);
        layout.addView(imageView, relativeParams);

        // The bottom-left cell reaches size/3 in its view and is inset only at the top and right.
        path = new PointPath();
        path.moveTo(0, spacing / 2);
        path.addPoint(new Point(0, spacing / 2));
        path.lineTo(size / 2 - spacing / 2, spacing / 2);
        path.addPoint(new Point(size / 2 - spacing / 2, spacing / 2));
        path.lineTo(size / 2 - spacing / 2, size / 3);
        path.addPoint(new Point(size / 2 - spacing / 2, size / 3));
        path.lineTo(0, size / 3);
        path.addPoint(new Point(0, size / 3));
        path.close();
        imageView = new CustomImageView(context, path, size / 2, size / 3, 3, 0, size / 3 * 2);
        relativeParams = new RelativeLayout.LayoutParams(size / 2, size / 3);
        relativeParams.setMargins(0, size / 3 * 2, 0, 0);
        layout.addView(imageView, relativeParams);

        // The bottom-right cell borders the middle row above it and the bottom-left cell, so it is
        // inset on its top and left edges.
        path = new PointPath();
        path.moveTo(spacing / 2, spacing / 2);
        path.addPoint(new Point(spacing / 2, spacing / 2));
        path.lineTo(size / 2, spacing / 2);
        path.addPoint(new Point(size / 2, spacing / 2));
        path.lineTo(size / 2, size / 3);
        path.addPoint(new Point(size / 2, size / 3));
        path.lineTo(spacing / 2, size / 3);
        path.addPoint(new Point(spacing / 2, size / 3));
        path.close();
        imageView = new CustomImageView(context, path, size / 2, size / 3, 4, size / 2, size / 3 * 2);
        relativeParams = new RelativeLayout.LayoutParams(size / 2, size / 3);
        relativeParams.setMargins(size / 2, size / 3 * 2, 0, 0);
        layout.addView(imageView, relativeParams);

        // Runs after all five views have been added, so the loader gets the layout with every cell
        // in place.
        ImageLoader.getInstance().setLayout(layout);
    }
}
