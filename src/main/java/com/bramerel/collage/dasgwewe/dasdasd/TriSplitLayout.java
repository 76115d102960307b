/*
 * Splits a square container into three polygon cells: a top and a bottom cell that narrow toward
 * the right, and a left-pointing triangle on the right side. build() computes gap, traces each
 * polygon in its box's local coordinates, and adds one CustomImageView per cell placed by left/top
 * margins. It then passes the container to the shared ImageLoader; each call adds three more
 * views.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class TriSplitLayout {

    private Context context;
    private RelativeLayout container;
    private int size;
    private float gap = 0;

    public TriSplitLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {
        gap = DensityUtil.dpToPx(context, 8);

        // top
        PointPath path0 = new PointPath();
        path0.moveTo(0, 0);
        path0.addPoint(new Point(0, 0));
        path0.lineTo(size - (gap * 1.7f - gap), 0);
        path0.addPoint(new Point((int) (size - (gap * 1.7f - gap)), 0));
        // This slanted side lies on x + y = size − 0.7·gap and the triangle's upper side on x + y
        // = size + 0.7·gap, 1.4·gap/√2 ≈ 0.99·gap apart; with size 800 and gap 16 the inner corner
        // is (396.8, 392).
        path0.lineTo(size / 2 - gap * 0.2f, size / 2 - gap / 2);
        path0.addPoint(new Point((int) (size / 2 - gap * 0.2f), (int) (size / 2 - gap / 2)));
        path0.lineTo(0, size / 2 - gap / 2);
        path0.addPoint(new Point(0, (int) (size / 2 - gap / 2)));
        path0.close();

        CustomImageView v0 = new CustomImageView(context, path0, size, size / 2, 0, 0, 0);
        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(size, size / 2);
        container.addView(v0, lp0);

        // bottom
        PointPath path1 = new PointPath();
        // Local to a box shifted down by size/2, so this edge is gap/2 below the middle line and
        // one gap below the top cell's edge.
        path1.moveTo(0, gap / 2);
        path1.addPoint(new Point(0, (int) (gap / 2)));
        path1.lineTo(size / 2 - gap * 0.2f, gap / 2);
        path1.addPoint(new Point((int) (size / 2 - gap * 0.2f), (int) (gap / 2)));
        path1.lineTo(size - (gap * 1.7f - gap), size / 2);
        path1.addPoint(new Point((int) (size - (gap * 1.7f - gap)), size / 2));
        path1.lineTo(0, size / 2);
        path1.addPoint(new Point(0, size / 2));
        path1.close();

        CustomImageView v1 = new CustomImageView(context, path1, size, size / 2, 1, 0, size / 2);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(size, size / 2);
        lp1.setMargins(0, size / 2, 0, 0);
        container.addView(v1, lp1);

        // right
        PointPath path2 = new PointPath();
        // Three vertices only: the tip is at container x size/2 + 0.7·gap, and the other two sit
        // on the right edge, 0.7·gap in from the corners.
        path2.moveTo(0.7f * gap, size / 2);
        path2.addPoint(new Point((int) (0.7f * gap), size / 2));
        path2.lineTo(size / 2, gap * 1.7f - gap);
        path2.addPoint(new Point(size / 2, (int) (gap * 1.7f - gap)));
        path2.lineTo(size / 2, size - (gap * 1.7f - gap));
        path2.addPoint(new Point(size / 2, (int) (size - (gap * 1.7f - gap))));
        path2.close();

        // The box overlaps the right half of both other boxes; the polygons keep the cells apart.
        CustomImageView v2 = new CustomImageView(context, path2, size / 2, size, 2, size / 2, 0);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(size / 2, size);
        lp2.setMargins(size / 2, 0, 0, 0);
        container.addView(v2, lp2);

        ImageLoader.getInstance().setLayout(container);
    }
}
