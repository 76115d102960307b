/*
 * Splits a square container into a left half, a right half and a diamond in the middle. Each half
 * has a V-shaped notch cut into its inner edge, and the diamond fills the space the two notches
 * leave. build() computes gap, traces each polygon in its box's local coordinates, and adds a
 * CustomImageView placed by margins. It then passes the container to the shared ImageLoader; each
 * call adds three more views.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class QuadSplitLayout {
    private Context context;
    private RelativeLayout container;
    private int size;
    private float gap = 0;

    public QuadSplitLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {
        gap = DensityUtil.dpToPx(context, 8);
        // left
        PointPath path0 = new PointPath();
        path0.moveTo(0, 0);
        path0.addPoint(new Point(0, 0));
        // The straight inner edge sits at size/2 − gap/2; the right half's starts at size/2 +
        // gap/2, leaving one gap between them.
        path0.lineTo(size / 2 - gap / 2, 0);
        path0.addPoint(new Point((int) (size / 2 - gap / 2), 0));
        path0.lineTo(size / 2 - gap / 2, size / 4 - gap * 0.2f);
        path0.addPoint(new Point((int) (size / 2 - gap / 2), (int) (size / 4 - gap * 0.2f)));
        // The notch's upper side runs on x + y = 3·size/4 − 0.7·gap, parallel to the diamond's
        // upper-left side on x + y = 3·size/4 + 0.7·gap, so the slanted gap is 1.4·gap/√2 ≈
        // 0.99·gap.
        path0.lineTo(size / 4 - (gap * 1.7f - gap), size / 2);
        path0.addPoint(new Point((int) (size / 4 - (gap * 1.7f - gap)), size / 2));
        path0.lineTo(size / 2 - gap / 2, size / 4 * 3 + gap * 0.2f);
        path0.addPoint(new Point((int) (size / 2 - gap / 2), (int) (size / 4 * 3 + gap * 0.2f)));
        path0.lineTo(size / 2 - gap / 2, size);
        path0.addPoint(new Point((int) (size / 2 - gap / 2), size));
        path0.lineTo(0, size);
        path0.addPoint(new Point(0, size));
        path0.close();
        CustomImageView v0 = new CustomImageView(context, path0, size / 2, size, 0, 0, 0);
        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(size / 2, size);
        container.addView(v0, lp0);
        // right
        PointPath path1 = new PointPath();
        // Local to a box starting at size/2, so x = gap/2 here is container x size/2 + gap/2.
        path1.moveTo(gap / 2, 0);
        path1.addPoint(new Point((int) (gap / 2), 0));
        path1.lineTo(size / 2, 0);
        path1.addPoint(new Point(size / 2, 0));
        path1.lineTo(size / 2, size);
        path1.addPoint(new Point(size / 2, size));
        path1.lineTo(gap / 2, size);
        path1.addPoint(new Point((int) (gap / 2), size));
        path1.lineTo(gap / 2, size / 4 * 3 + gap * 0.2f);
        path1.addPoint(new Point((int) (gap / 2), (int) (size / 4 * 3 + gap * 0.2f)));
        // With size 800 and gap 16 this apex is at local 211.2, container 611.2, mirroring the
        // left apex at 188.8 about x = 400.
        path1.lineTo(size / 4 + (gap * 1.7f - gap), size / 2);
        path1.addPoint(new Point((int) (size / 4 + (gap * 1.7f - gap)), size / 2));
        path1.lineTo(gap / 2, size / 4 - gap * 0.2f);
        path1.addPoint(new Point((int) (gap / 2), (int) (size / 4 - gap * 0.2f)));
        path1.close();
        CustomImageView v1 = new CustomImageView(context, path1, size / 2, size, 1, size / 2, 0);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(size / 2, size);
        lp1.setMargins(size / 2, 0, 0, 0);
        container.addView(v1, lp1);
        // center
        PointPath path2 = new PointPath();
        // size / 2 / 2 equals size / 4 for a non-negative int; with size 800 and gap 16 the tips
        // are (200, 11.2), (388.8, 200), (200, 388.8) and (11.2, 200), each inset 0.7·gap.
        path2.moveTo(size / 2 / 2, 0.7f * gap);
        path2.addPoint(new Point(size / 2 / 2, (int) (0.7f * gap)));
        path2.lineTo(size / 2 - (gap * 1.7f - gap), size / 2 / 2);
        path2.addPoint(new Point((int) (size / 2 - (gap * 1.7f - gap)), size / 2 / 2));
        path2.lineTo(size / 2 / 2, size / 2 - (gap * 1.7f - gap));
        path2.addPoint(new Point(size / 2 / 2, (int) (size / 2 - (gap * 1.7f - gap))));
        path2.lineTo(0.7f * gap, size / 2 / 2);
        path2.addPoint(new Point((int) (0.7f * gap), size / 2 / 2));
        path2.close();
        // This box overlaps both halves' boxes; only the polygons keep the cells apart.
        CustomImageView v2 = new CustomImageView(context, path2, size / 2, size / 2, 2, size / 4, size / 4);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(size / 2, size / 2);
        lp2.setMargins(size / 4, size / 4, 0, 0);
        container.addView(v2, lp2);
        ImageLoader.getInstance().setLayout(container);
    }
}
