/*
 * Splits a square container into a top and a bottom cell along a zigzag seam, each a
 * CustomImageView whose polygon is traced in its own box's local coordinates. Both boxes are size
 * wide and size/2 + zigzag tall and overlap by 2·zigzag around the middle. That overlap lets the
 * seam swing zigzag above and below y = size/2. build() adds the top view, then the bottom one,
 * then passes the container to the shared ImageLoader; each call adds two more views.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class ZigzagLayout {
    private Context context;
    private RelativeLayout container;
    private int size;
    private float gap = 0;

    public ZigzagLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {

        gap = DensityUtil.dpToPx(this.context, 8);
        // dpToPx's result goes into an int without a cast, so gap also holds a whole number of
        // pixels.
        int zigzag = DensityUtil.dpToPx(this.context, 20);

        // top
        PointPath path0 = new PointPath();
        path0.moveTo(0, 0);
        path0.addPoint(new Point(0, 0));
        path0.lineTo(size, 0);
        path0.addPoint(new Point(size, 0));
        path0.lineTo(size, size / 2 - (gap * 1.7f - gap));
        path0.addPoint(new Point(size, (int) (size / 2 - (gap * 1.7f - gap))));
        // With size 800, gap 16 and zigzag 40 the seam vertices run right to left through y =
        // 388.8, 428.8, 348.8, 428.8, 348.8, 428.8, 388.8.
        path0.lineTo(size / 8 * 7, size / 2 + zigzag - (gap * 1.7f - gap));
        path0.addPoint(new Point(size / 8 * 7, (int) (size / 2 + zigzag - (gap * 1.7f - gap))));
        path0.lineTo(size / 16 * 11, size / 2 - zigzag - (gap * 1.7f - gap));
        path0.addPoint(new Point(size / 16 * 11, (int) (size / 2 - zigzag - (gap * 1.7f - gap))));
        path0.lineTo(size / 2, size / 2 + zigzag - (gap * 1.7f - gap));
        path0.addPoint(new Point(size / 2, (int) (size / 2 + zigzag - (gap * 1.7f - gap))));
        path0.lineTo(size / 16 * 5, size / 2 - zigzag - (gap * 1.7f - gap));
        path0.addPoint(new Point(size / 16 * 5, (int) (size / 2 - zigzag - (gap * 1.7f - gap))));
        path0.lineTo(size / 8, size / 2 + zigzag - (gap * 1.7f - gap));
        path0.addPoint(new Point(size / 8, (int) (size / 2 + zigzag - (gap * 1.7f - gap))));
        path0.lineTo(0, size / 2 - (gap * 1.7f - gap));
        path0.addPoint(new Point(0, (int) (size / 2 - (gap * 1.7f - gap))));
        path0.close();
        // Taller than half the square by zigzag so the lowest seam vertices, at size/2 + zigzag −
        // 0.7·gap, stay inside the box.
        CustomImageView v0 = new CustomImageView(this.context, path0, size, size / 2 + zigzag, 0, 0, 0);
        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(size, size / 2 + zigzag);
        this.container.addView(v0, lp0);

        // bottom
        PointPath path1 = new PointPath();
        // Local to a box whose top is at size/2 − zigzag, so this is container y size/2 + 0.7·gap.
        // Each vertex here sits 1.4·gap straight below the matching top vertex, since both paths
        // use the same int-divided x positions.
        path1.moveTo(0, (zigzag + (gap * 1.7f - gap)));
        path1.addPoint(new Point(0, (int) (zigzag + (gap * 1.7f - gap))));
        path1.lineTo(size / 8, zigzag * 2 + (gap * 1.7f - gap));
        path1.addPoint(new Point(size / 8, (int) (zigzag * 2 + (gap * 1.7f - gap))));
        // With size 800, gap 16 and zigzag 40 this is container y 371.2, 22.4 below the top cell's
        // 348.8 at x = 250.
        path1.lineTo(size / 16 * 5, (gap * 1.7f - gap));
        path1.addPoint(new Point(size / 16 * 5, (int) ((gap * 1.7f - gap))));
        path1.lineTo(size / 2, zigzag * 2 + (gap * 1.7f - gap));
        path1.addPoint(new Point(size / 2, (int) (zigzag * 2 + (gap * 1.7f - gap))));
        path1.lineTo(size / 16 * 11, (gap * 1.7f - gap));
        path1.addPoint(new Point(size / 16 * 11, (int) ((gap * 1.7f - gap))));
        path1.lineTo(size / 8 * 7, zigzag * 2 + (gap * 1.7f - gap));
        path1.addPoint(new Point(size / 8 * 7, (int) (zigzag * 2 + (gap * 1.7f - gap))));
        path1.lineTo(size, zigzag + (gap * 1.7f - gap));
        path1.addPoint(new Point(size, (int) (zigzag + (gap * 1.7f - gap))));
        // Container y is 2·(size/2), so for an odd size the cell ends one pixel short of the
        // bottom.
        path1.lineTo(size, size / 2 + zigzag);
        path1.addPoint(new Point(size, size / 2 + zigzag));
        path1.lineTo(0, size / 2 + zigzag);
        path1.addPoint(new Point(0, size / 2 + zigzag));
        path1.close();
        CustomImageView v1 = new CustomImageView(this.context, path1, size, size / 2 + zigzag, 1, 0, size / 2 - zigzag);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(size, size / 2 + zigzag);
        lp1.setMargins(0, size / 2 - zigzag, 0, 0);
        this.container.addView(v1, lp1);

        ImageLoader.getInstance().setLayout(container);
    }
}
