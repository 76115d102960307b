/*
 * Fills a square container with three triangular CustomImageView cells. Two of them, a top
 * triangle and a left triangle, point at the centre; their paths are the same as the top and left
 * cells of HalfSplitLayout. The third is a large triangle covering the bottom-right half below the
 * anti-diagonal, in a full size by size box. All three boxes sit at the origin with no margins and
 * overlap, so only the clip paths separate the cells. build computes borderWidth, adds the views
 * in order and registers the container with ImageLoader.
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
 * Builds a collage frame of three clipped image cells inside the container.
 */
public class SideTriangleLayout {

    /**
     * Whole-pixel inset base. DensityUtil.dpToPx is assigned directly to this int field, so it
     * returns an integer value, while products such as 1.7f * borderWidth are still computed in
     * float.
     */
    private int borderWidth = 0;
    private Context context;
    private RelativeLayout container;
    /**
     * Container side in pixels, halved with integer division for the first two boxes.
     */
    private int size;

    public SideTriangleLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {
        this.borderWidth = DensityUtil.dpToPx(this.context, 8.0f);

        // Top triangle, with its base pulled in 0.7 * borderWidth at each end and its apex 0.7 *
        // borderWidth above the centre.
        PointPath path = new PointPath();
        path.moveTo((1.7f * borderWidth) - borderWidth, 0);
        path.addPoint(new Point((int) ((1.7f * borderWidth) - borderWidth), 0));
        path.lineTo(this.size - ((1.7f * borderWidth) - borderWidth), 0);
        path.addPoint(new Point((int) (this.size - ((1.7f * borderWidth) - borderWidth)), 0));
        path.lineTo(this.size / 2, (this.size / 2) - (0.7f * borderWidth));
        path.addPoint(new Point(this.size / 2, (int) ((this.size / 2) - (0.7f * borderWidth))));
        path.close();
        CustomImageView imageView = new CustomImageView(this.context, path, this.size, this.size / 2, 0, 0, 0);
        this.container.addView(imageView, new RelativeLayout.LayoutParams(this.size, this.size / 2));

        // Left triangle, with its apex 0.7 * borderWidth left of the centre.
        PointPath path2 = new PointPath();
        path2.moveTo(0, (1.7f * borderWidth) - borderWidth);
        path2.addPoint(new Point(0, (int) ((1.7f * borderWidth) - borderWidth)));
        path2.lineTo((this.size / 2) - (0.7f * borderWidth), this.size / 2);
        path2.addPoint(new Point((int) ((this.size / 2) - (0.7f * borderWidth)), this.size / 2));
        path2.lineTo(0, this.size - ((1.7f * borderWidth) - borderWidth));
        path2.addPoint(new Point(0, (int) (this.size - ((1.7f * borderWidth) - borderWidth))));
        path2.close();
        CustomImageView imageView2 = new CustomImageView(this.context, path2, this.size / 2, this.size, 1, 0, 0);
        this.container.addView(imageView2, new RelativeLayout.LayoutParams(this.size / 2, this.size));

        // Bottom-right triangle whose long edge runs along x + y = size + 0.7 * borderWidth. The
        // apexes of the first two triangles lie on x + y = size - 0.7 * borderWidth, so for size
        // 600 and borderWidth 16 those sums are 611.2 and 588.8.
        PointPath path3 = new PointPath();
        path3.moveTo((1.7f * borderWidth) - borderWidth, this.size);
        path3.addPoint(new Point((int) ((1.7f * borderWidth) - borderWidth), this.size));
        path3.lineTo(this.size, (1.7f * borderWidth) - borderWidth);
        path3.addPoint(new Point(this.size, (int) ((1.7f * borderWidth) - borderWidth)));
        path3.lineTo(this.size, this.size);
        path3.addPoint(new Point(this.size, this.size));
        path3.close();
        // Build position 2, with zero offsets because this box, like the others, has no margins.
        CustomImageView imageView3 = new CustomImageView(this.context, path3, this.size, this.size, 2, 0, 0);
        this.container.addView(imageView3, new RelativeLayout.LayoutParams(this.size, this.size));

        // The container is registered only after all three cells are added.
        ImageLoader.getInstance().setLayout(this.container);
    }
}
