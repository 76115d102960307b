/*
 * Splits a square container into five polygon cells: trapezoid strips along the top, left, right
 * and bottom edges and a square in the middle. build() computes gap, then for each cell traces the
 * polygon in its own box's local coordinates, adds a CustomImageView whose box is placed by
 * left/top margins, and finally passes the container to the shared ImageLoader. Each call adds
 * five more views.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class CrossCollageLayout {
    private Context context;

    private RelativeLayout container;

    /**
     * Side in pixels of the square; quarters come from int division, so for 1002 each quarter is
     * 250 and the right and bottom strips end at 1000.
     */
    private int size;
    private float gap = 0;

    public CrossCollageLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {
        // Set here rather than in the constructor, so each build() call recomputes it from the
        // context.
        gap = DensityUtil.dpToPx(context, 8);

        // top
        PointPath path0 = new PointPath();
        // gap * 1.7f - gap is 0.7·gap; with size 800 and gap 16 the top strip runs (11.2,0),
        // (788.8,0), (596.8,192), (203.2,192), so its inner edge is gap/2 above the center box at
        // y = 200.
        path0.moveTo(gap * 1.7f - gap, 0);
        // Every vertex goes to the path twice, once drawn and once, truncated toward zero, through
        // addPoint, in the same order.
        path0.addPoint(new Point((int) (gap * 1.7f - gap), 0));
        path0.lineTo(size - (gap * 1.7f - gap), 0);
        path0.addPoint(new Point((int) (size - (gap * 1.7f - gap)), 0));
        path0.lineTo(size / 4 * 3 - 0.2f * gap, size / 4 - gap / 2);
        path0.addPoint(new Point((int) (size / 4 * 3 - 0.2f * gap), (int) (size / 4 - gap / 2)));
        // This slanted side lies on y = x − 0.7·gap and the left strip's matching side on y = x +
        // 0.7·gap, so they are 1.4·gap/√2 ≈ 0.99·gap apart, close to the straight gaps.
        path0.lineTo(size / 4 + 0.2f * gap, size / 4 - gap / 2);
        path0.addPoint(new Point((int) (size / 4 + 0.2f * gap), (int) (size / 4 - gap / 2)));
        path0.close();

        // The trailing numbers are an index counting 0 to 4 over the cells and the same left and
        // top offsets the box gets as margins.
        CustomImageView v0 = new CustomImageView(context, path0, size, size / 4, 0, 0, 0);
        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(size, size / 4);
        container.addView(v0, lp0);

        // left
        PointPath path1 = new PointPath();
        path1.moveTo(0, gap * 1.7f - gap);
        path1.addPoint(new Point(0, (int) (gap * 1.7f - gap)));
        path1.lineTo(size / 4 - gap / 2, size / 4 + 0.2f * gap);
        path1.addPoint(new Point((int) (size / 4 - gap / 2), (int) (size / 4 + 0.2f * gap)));
        path1.lineTo(size / 4 - gap / 2, size / 4 * 3 - 0.2f * gap);
        path1.addPoint(new Point((int) (size / 4 - gap / 2), (int) (size / 4 * 3 - 0.2f * gap)));
        path1.lineTo(0, size - (gap * 1.7f - gap));
        path1.addPoint(new Point(0, (int) (size - (gap * 1.7f - gap))));
        path1.close();

        CustomImageView v1 = new CustomImageView(context, path1, size / 4, size, 1, 0, 0);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(size / 4, size);
        container.addView(v1, lp1);

        // right
        PointPath path2 = new PointPath();
        // Local to a box shifted right by 3·size/4: x = size/4 is the container's right edge and
        // the inner edge at gap/2 lands at 3·size/4 + gap/2.
        path2.moveTo(size / 4, gap * 1.7f - gap);
        path2.addPoint(new Point(size / 4, (int) (gap * 1.7f - gap)));
        path2.lineTo(size / 4, size - (gap * 1.7f - gap));
        path2.addPoint(new Point(size / 4, (int) (size - (gap * 1.7f - gap))));
        path2.lineTo(gap / 2, size / 4 * 3 - 0.2f * gap);
        path2.addPoint(new Point((int) (gap / 2), (int) (size / 4 * 3 - 0.2f * gap)));
        path2.lineTo(gap / 2, size / 4 + 0.2f * gap);
        path2.addPoint(new Point((int) (gap / 2), (int) (size / 4 + 0.2f * gap)));
        path2.close();

        CustomImageView v2 = new CustomImageView(context, path2, size / 4, size, 2, size / 4 * 3, 0);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(size / 4, size);
        lp2.setMargins(size / 4 * 3, 0, 0, 0);
        container.addView(v2, lp2);

        // bottom
        PointPath path3 = new PointPath();
        path3.moveTo(size / 4 + 0.2f * gap, gap / 2);
        path3.addPoint(new Point((int) (size / 4 + 0.2f * gap), (int) (gap / 2)));
        path3.lineTo(size / 4 * 3 - 0.2f * gap, gap / 2);
        path3.addPoint(new Point((int) (size / 4 * 3 - 0.2f * gap), (int) (gap / 2)));
        path3.lineTo(size - (gap * 1.7f - gap), size / 4);
        path3.addPoint(new Point((int) (size - (gap * 1.7f - gap)), size / 4));
        path3.lineTo(gap * 1.7f - gap, size / 4);
        path3.addPoint(new Point((int) (gap * 1.7f - gap), size / 4));
        path3.close();

        CustomImageView v3 = new CustomImageView(context, path3, size, size / 4, 3, 0, size / 4 * 3);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(size, size / 4);
        lp3.setMargins(0, size / 4 * 3, 0, 0);
        container.addView(v3, lp3);

        // center
        PointPath path4 = new PointPath();
        // Inset gap/2 inside its size/2 box; with size 800 and gap 16 it spans 208 to 592, exactly
        // gap from the strips' inner edges at 192 and 608.
        path4.moveTo(gap / 2, gap / 2);
        path4.addPoint(new Point((int) (gap / 2), (int) (gap / 2)));
        path4.lineTo(size / 2 - gap / 2, gap / 2);
        path4.addPoint(new Point((int) (size / 2 - gap / 2), (int) (gap / 2)));
        path4.lineTo(size / 2 - gap / 2, size / 2 - gap / 2);
        path4.addPoint(new Point((int) (size / 2 - gap / 2), (int) (size / 2 - gap / 2)));
        path4.lineTo(gap / 2, size / 2 - gap / 2);
        path4.addPoint(new Point((int) (gap / 2), (int) (size / 2 - gap / 2)));
        path4.close();

        CustomImageView v4 = new CustomImageView(context, path4, size / 2, size / 2, 4, size / 4, size / 4);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(size / 2, size / 2);
        lp4.setMargins(size / 4, size / 4, 0, 0);
        container.addView(v4, lp4);

        // Called only after all five cells are in the container.
        ImageLoader.getInstance().setLayout(container);
    }
}
