/*
 * Splits a square container into a top-left corner triangle, a bottom triangle pointing up and a
 * right triangle pointing left, each separated by diagonal bands. apply derives the gap from 8 dp
 * and traces each outline into a PointPath while recording integer corners. Each outline is
 * wrapped in a CustomImageView, and the lower and right views are half-size views placed by
 * margins; the same offsets go to CustomImageView as its last two arguments. The container reaches
 * the ImageLoader singleton only after all three views are added.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class CornerTriangleLayout {

    private Context context;
    private RelativeLayout container;
    private int size;
    private int gap = 0;

    public CornerTriangleLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void apply() {
        // gap is an int here, but 0.7 gap is still fractional, e.g. 16 gives 11.2 in the path and
        // 11 in the recorded points.
        gap = DensityUtil.dpToPx(context, 8);

        {
            PointPath pointPath = new PointPath();
            pointPath.moveTo(0, 0);
            pointPath.addPoint(new Point(0, 0));

            //Right line
            pointPath.lineTo(size - (1.7f * gap - gap), 0);
            pointPath.addPoint(new Point((int) (size - (1.7f * gap - gap)), 0));

            pointPath.lineTo(0, size - (1.7f * gap - gap));
            pointPath.addPoint(new Point(0, (int) (size - (1.7f * gap - gap))));


            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size, size, 0, 0, 0);
            container.addView(imageView, new RelativeLayout.LayoutParams(size, size));
        }


        {

            PointPath pointPath = new PointPath();
            // These points are relative to a view placed size / 2 down; shifted by that margin,
            // this edge lies on x + y = size + 0.7 gap, parallel to the first triangle's cut at
            // size - 0.7 gap.
            pointPath.moveTo(1.7f * gap - gap, size / 2);
            pointPath.addPoint(new Point((int) (1.7f * gap - gap), (size / 2)));

            pointPath.lineTo(size / 2, 0.7f * gap);
            pointPath.addPoint(new Point(size / 2, (int) (0.7f * gap)));

            pointPath.lineTo(size - (1.7f * gap - gap), size / 2);
            pointPath.addPoint(new Point((int) (size - (1.7f * gap - gap)), size / 2));


            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size, size / 2, 1, 0, size / 2);
            RelativeLayout.LayoutParams parms1 = new RelativeLayout.LayoutParams(size, size / 2);
            parms1.setMargins(0, size / 2, 0, 0);
            container.addView(imageView, parms1);
        }


        {
            PointPath pointPath = new PointPath();
            // Shifted size / 2 right, this apex sits at (size/2 + 0.7 gap, size/2) and the lower
            // edge lies on x - y = 0.7 gap, while the bottom triangle's right edge lies on x - y =
            // -0.7 gap, leaving a band between them.
            pointPath.moveTo(0.7f * gap, size / 2);
            pointPath.addPoint(new Point((int) (0.7f * gap), size / 2));

            pointPath.lineTo(size / 2, 1.7f * gap - gap);
            pointPath.addPoint(new Point(size / 2, (int) (1.7f * gap - gap)));

            pointPath.lineTo(size / 2, size - (1.7f * gap - gap));
            pointPath.addPoint(new Point(size / 2, (int) (size - (1.7f * gap - gap))));

            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size / 2, size, 2, size / 2, 0);

            // size / 2 is integer division, so an odd size such as 601 gives 300 for both the
            // width and the margin.
            RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(size / 2, size);
            parms2.setMargins(size / 2, 0, 0, 0);
            container.addView(imageView, parms2);
        }

        ImageLoader.getInstance().setLayout(container);
    }
}
