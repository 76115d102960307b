/*
 * Splits a square layout of side size into four image cells and then hands the layout to the
 * shared ImageLoader. Three stacked cells of size/2 by size/3 fill the left half, and one
 * full-height cell fills the right half. Each path is inset by spacing/2 only along edges that
 * meet another cell, so two neighbours together leave a gap of spacing while the outer border
 * stays filled. Every vertex goes to both the path and addPoint to keep the recorded points in
 * step with the outline.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class CollageTemplateOne {

    private RelativeLayout layout;
    private Context context;
    private int size;
    /**
     * Gap width in pixels. It stays 0 until fillLayout converts 8 dp, and it is recomputed on each
     * call.
     */
    private int spacing = 0;

    public CollageTemplateOne(Context context, RelativeLayout layout, int size) {
        this.context = context;
        this.layout = layout;
        this.size = size;
    }

    /**
     * Worked example with size 900 and spacing 24: the top cell runs from (0,0) to (438,288). The
     * second cell starts 12 down inside a view placed at 300, so the two cells are 24 apart. The
     * right cell starts 12 in from 450 while the left column ends at 438, which leaves the same
     * gap.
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

        path = new PointPath();
        path.moveTo(0, spacing / 2);
        path.addPoint(new Point(0, spacing / 2));
        path.lineTo(size / 2 - spacing / 2, spacing / 2);
        path.addPoint(new Point(size / 2 - spacing / 2, spacing / 2));
        path.lineTo(size / 2 - spacing / 2, size / 3 - spacing / 2);
        path.addPoint(new Point(size / 2 - spacing / 2, size / 3 - spacing / 2));
        path.lineTo(0, size / 3 - spacing / 2);
        path.addPoint(new Point(0, size / 3 - spacing / 2));
        path.close();
        // Each view gets the same width, height and offsets as its layout params and margins, plus
        // a running number from 0 to 3.
        imageView = new CustomImageView(context, path, size / 2, size / 3, 1, 0, size / 3);
        relativeParams = new RelativeLayout.LayoutParams(size / 2, size / 3);
        relativeParams.setMargins(0, size / 3, 0, 0);
        layout.addView(imageView, relativeParams);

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
        imageView = new CustomImageView(context, path, size / 2, size / 3, 2, 0, size / 3 * 2);
        relativeParams = new RelativeLayout.LayoutParams(size / 2, size / 3);
        relativeParams.setMargins(0, size / 3 * 2, 0, 0);
        layout.addView(imageView, relativeParams);

        path = new PointPath();
        path.moveTo(spacing / 2, 0);
        path.addPoint(new Point(spacing / 2, 0));
        path.lineTo(size / 2, 0);
        path.addPoint(new Point(size / 2, 0));
        path.lineTo(size / 2, size);
        path.addPoint(new Point(size / 2, size));
        path.lineTo(spacing / 2, size);
        path.addPoint(new Point(spacing / 2, size));
        path.close();
        // The right cell meets only the left column, so only its left edge is inset.
        imageView = new CustomImageView(context, path, size / 2, size, 3, size / 2, 0);
        relativeParams = new RelativeLayout.LayoutParams(size / 2, size);
        relativeParams.setMargins(size / 2, 0, 0, 0);
        layout.addView(imageView, relativeParams);

        ImageLoader.getInstance().setLayout(layout);
    }
}
