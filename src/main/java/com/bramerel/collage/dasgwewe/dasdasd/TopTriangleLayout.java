/*
 * Fills a square container with three triangular CustomImageView cells. The first is a top
 * triangle pointing at the centre. The second is a large triangle covering the lower-left half
 * below the main diagonal, in a full size by size box. The third is a right triangle in the right
 * half pointing back at the centre. The first two boxes share the origin and overlap, so their
 * clip paths keep them apart. build computes borderWidth, adds the views in order and registers
 * the container with ImageLoader.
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
public class TopTriangleLayout {

    /**
     * Whole-pixel inset base taken from dpToPx for 8 dp, and 0 until build runs.
     */
    private int borderWidth = 0;
    private Context context;
    private RelativeLayout container;
    /**
     * Container side in pixels. Halves use integer division, so odd sizes lose a pixel.
     */
    private int size;

    public TopTriangleLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {
        borderWidth = DensityUtil.dpToPx(this.context, 8.0f);

        // Top triangle. Its left edge follows y = x - 0.7 * borderWidth, with its apex at (size /
        // 2, size / 2 - 0.7 * borderWidth).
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

        // Lower-left triangle whose long edge runs along y = x + 0.7 * borderWidth, parallel to
        // the top triangle's left edge. For borderWidth 16 the two edges are 22.4 px apart
        // measured vertically.
        PointPath path2 = new PointPath();
        path2.moveTo(0, (1.7f * borderWidth) - borderWidth);
        path2.addPoint(new Point(0, (int) ((1.7f * borderWidth) - borderWidth)));
        path2.lineTo(this.size - ((1.7f * borderWidth) - borderWidth), this.size);
        path2.addPoint(new Point((int) (this.size - ((1.7f * borderWidth) - borderWidth)), this.size));
        path2.lineTo(0, this.size);
        path2.addPoint(new Point(0, this.size));
        path2.close();
        CustomImageView imageView2 = new CustomImageView(this.context, path2, this.size, this.size, 1, 0, 0);
        this.container.addView(imageView2, new RelativeLayout.LayoutParams(this.size, this.size));

        // Right triangle in a size / 2 by size box moved right by size / 2. Its apex at local x =
        // 0.7 * borderWidth sits just right of the container centre.
        PointPath path3 = new PointPath();
        path3.moveTo(0.7f * borderWidth, this.size / 2);
        path3.addPoint(new Point((int) (0.7f * borderWidth), this.size / 2));
        path3.lineTo(this.size / 2, (1.7f * borderWidth) - borderWidth);
        path3.addPoint(new Point(this.size / 2, (int) ((1.7f * borderWidth) - borderWidth)));
        path3.lineTo(this.size / 2, this.size - ((1.7f * borderWidth) - borderWidth));
        path3.addPoint(new Point(this.size / 2, (int) (this.size - ((1.7f * borderWidth) - borderWidth))));
        path3.close();
        // Build position 2, with the left offset matching the size / 2 margin.
        CustomImageView imageView3 = new CustomImageView(this.context, path3, this.size / 2, this.size, 2, this.size / 2, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.size / 2, this.size);
        layoutParams.setMargins(this.size / 2, 0, 0, 0);
        this.container.addView(imageView3, layoutParams);

        // The container is registered only after all three cells are added.
        ImageLoader.getInstance().setLayout(this.container);
    }
}
