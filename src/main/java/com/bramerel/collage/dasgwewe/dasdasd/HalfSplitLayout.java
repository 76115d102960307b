/*
 * Divides a square container into four triangles that point at its centre, like the quarters cut
 * by both diagonals: top, left, bottom and right. Each CustomImageView box is half the container,
 * either size by size / 2 or size / 2 by size. Inside that box, the triangle path is pulled in by
 * 0.7 * borderWidth at its base ends and at its apex, so facing edges run parallel with a gap
 * between them. The top and left boxes both start at the origin and overlap, so the clip paths,
 * not the boxes, keep the cells apart. build adds the views and then registers the container with
 * ImageLoader.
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
 * Builds a collage frame of four clipped image cells inside the container.
 */
public class HalfSplitLayout {

    /**
     * Gap base in pixels from 8 dp, and 0 until build runs. The expression 1.7f * borderWidth -
     * borderWidth used below equals 0.7 * borderWidth, up to float rounding.
     */
    private float borderWidth = 0;
    private Context context;
    private RelativeLayout container;
    /**
     * Container side in pixels. Halves use size / 2 by integer division, so a size of 601 gives
     * 300 px boxes that stop 1 px short of the edge.
     */
    private int size;

    public HalfSplitLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {
        borderWidth = DensityUtil.dpToPx(context, 8.0f);

        // Top triangle in a size by size / 2 box at the origin. With size 600 and borderWidth 16,
        // its vertices are (11.2, 0), (588.8, 0) and (300, 288.8), and the truncated Points hold
        // 11, 588 and 288.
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

        // Left triangle, also at the origin. Its upper edge follows y = x + 0.7 * borderWidth,
        // parallel to the top triangle's edge y = x - 0.7 * borderWidth, which leaves a diagonal
        // strip between them.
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

        // Bottom triangle in a box moved down by size / 2. Path coordinates are local to the box,
        // so the apex at y = 0.7 * borderWidth lands 0.7 * borderWidth below the container centre.
        PointPath path3 = new PointPath();
        path3.moveTo((1.7f * borderWidth) - borderWidth, this.size / 2);
        path3.addPoint(new Point((int) ((1.7f * borderWidth) - borderWidth), this.size / 2));
        path3.lineTo(this.size / 2, 0.7f * borderWidth);
        path3.addPoint(new Point(this.size / 2, (int) (0.7f * borderWidth)));
        path3.lineTo(this.size - ((1.7f * borderWidth) - borderWidth), this.size / 2);
        path3.addPoint(new Point((int) (this.size - ((1.7f * borderWidth) - borderWidth)), this.size / 2));
        path3.close();
        CustomImageView imageView3 = new CustomImageView(this.context, path3, this.size, this.size / 2, 2, 0, this.size / 2);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.size, this.size / 2);
        layoutParams.setMargins(0, this.size / 2, 0, 0);
        this.container.addView(imageView3, layoutParams);

        // Right triangle in a box moved right by size / 2. Its base is the box's right edge, and
        // its apex at local x = 0.7 * borderWidth lands just right of the centre.
        PointPath path4 = new PointPath();
        path4.moveTo(0.7f * borderWidth, this.size / 2);
        path4.addPoint(new Point((int) (0.7f * borderWidth), this.size / 2));
        path4.lineTo(this.size / 2, (1.7f * borderWidth) - borderWidth);
        path4.addPoint(new Point(this.size / 2, (int) ((1.7f * borderWidth) - borderWidth)));
        path4.lineTo(this.size / 2, this.size - ((1.7f * borderWidth) - borderWidth));
        path4.addPoint(new Point(this.size / 2, (int) (this.size - ((1.7f * borderWidth) - borderWidth))));
        path4.close();
        CustomImageView imageView4 = new CustomImageView(this.context, path4, this.size / 2, this.size, 3, this.size / 2, 0);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(this.size / 2, this.size);
        layoutParams4.setMargins(this.size / 2, 0, 0, 0);
        this.container.addView(imageView4, layoutParams4);

        // The container is registered only once all four cells are its children.
        ImageLoader.getInstance().setLayout(this.container);
    }
}
