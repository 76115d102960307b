/*
 * Splits a square container into a top-right corner triangle, a left triangle pointing right and a
 * bottom triangle pointing up, separated by diagonal bands. The gap is derived from 8 dp once in
 * the constructor, so apply reuses it rather than recomputing. apply traces each outline into a
 * PointPath while recording integer corners, wraps it in a CustomImageView and adds it. The bottom
 * piece is placed by a top margin that is also passed to CustomImageView. The container goes to
 * the ImageLoader singleton after all three views are added.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class MixedThreeLayout {

    private Context context;
    private RelativeLayout container;
    private int size;
    private int gap = 0;

    public MixedThreeLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
        gap = DensityUtil.dpToPx(context, 8);
    }

    public void apply() {
        {
            PointPath pointPath = new PointPath();
            // The cut edge lies on x - y = 0.7 gap, e.g. 11.2 px for a 16 px gap.
            pointPath.moveTo(1.7f * gap - gap, 0);
            pointPath.addPoint(new Point((int) (1.7f * gap - gap), 0));

            pointPath.lineTo(size, 0);
            pointPath.addPoint(new Point((size), 0));

            pointPath.lineTo(size, size - (1.7f * gap - gap));
            pointPath.addPoint(new Point(size, (int) (size - (1.7f * gap - gap))));

            pointPath.close();

            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size, size, 0, 0, 0);
            container.addView(imageView, new RelativeLayout.LayoutParams(size, size));
        }


        {

            PointPath pointPath = new PointPath();
            // Left triangle in a half-width view at the origin: its upper edge lies on y - x = 0.7
            // gap, facing the top-right cut across the band between x - y = ±0.7 gap. Its lower
            // edge lies on x + y = size - 0.7 gap.
            pointPath.moveTo(0, (1.7f * gap - gap));
            pointPath.addPoint(new Point(0, (int) (1.7f * gap - gap)));

            pointPath.lineTo(size / 2 - 0.7f * gap, size / 2);
            pointPath.addPoint(new Point((int) (size / 2 - 0.7f * gap), size / 2));

            pointPath.lineTo(0, size - (1.7f * gap - gap));
            pointPath.addPoint(new Point(0, (int) (size - (1.7f * gap - gap))));


            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size / 2, size, 1, 0, 0);
            container.addView(imageView, new RelativeLayout.LayoutParams(size / 2, size));
        }

        {

            PointPath pointPath = new PointPath();
            // Shifted size / 2 down, this apex sits at (size/2, size/2 + 0.7 gap). Its left edge
            // lies on x + y = size + 0.7 gap, parallel to the left triangle's lower edge, and its
            // right edge lies on x - y = -0.7 gap, opposite the top-right cut.
            pointPath.moveTo(1.7f * gap - gap, size / 2);
            pointPath.addPoint(new Point((int) (1.7f * gap - gap), (size / 2)));

            pointPath.lineTo(size / 2, 0.7f * gap);
            pointPath.addPoint(new Point(size / 2, (int) (0.7f * gap)));

            pointPath.lineTo(size - (1.7f * gap - gap), size / 2);
            pointPath.addPoint(new Point((int) (size - (1.7f * gap - gap)), size / 2));


            pointPath.close();
            // The last argument matches the top margin below; with integer division an odd size
            // such as 601 gives 300 for both.
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size, size / 2, 2, 0, size / 2);
            RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(size, size / 2);
            parms2.setMargins(0, size / 2, 0, 0);
            container.addView(imageView, parms2);

        }

        ImageLoader.getInstance().setLayout(container);
    }
}
