/*
 * Splits a square container into two right triangles along its top-left to bottom-right diagonal,
 * with a band between them. apply derives the gap from 8 dp. It traces each triangle into a
 * PointPath while recording its integer corners and wraps both in full-size CustomImageViews at
 * the origin. It hands the container to the ImageLoader singleton once both views are added.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class DiagonalSplitLayout2 {

    private Context context;
    private RelativeLayout container;
    private int size;
    private float gap = 0;

    public DiagonalSplitLayout2(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void apply() {
        gap = DensityUtil.dpToPx(context, 8);

        PointPath pointPath = new PointPath();
        // Starting 0.7 gap down the left edge and ending 0.7 gap short of the bottom-right corner
        // puts the cut on y - x = 0.7 gap, e.g. 11.2 px for a 16 px gap.
        pointPath.moveTo(0, (1.7f * gap - gap));
        pointPath.addPoint(new Point(0, (int) (1.7f * gap - gap)));

        pointPath.lineTo(size - (1.7f * gap - gap), size);
        pointPath.addPoint(new Point((int) (size - (1.7f * gap - gap)), size));

        pointPath.lineTo(0, size);
        pointPath.addPoint(new Point(0, size));

        pointPath.close();

        CustomImageView imageView = new CustomImageView(context, pointPath, size,
                size, 0, 0, 0);
        container.addView(imageView, new RelativeLayout.LayoutParams(size, size));





        PointPath pointPath1 = new PointPath();
        // Mirror of the lower triangle: its cut lies on x - y = 0.7 gap, so the two cuts are 1.4
        // gap apart along each axis.
        pointPath1.moveTo((1.7f * gap - gap), 0);
        pointPath1.addPoint(new Point((int) (1.7f * gap - gap), 0));

        pointPath1.lineTo(size, 0);
        pointPath1.addPoint(new Point(size, 0));

        pointPath1.lineTo(size, size -  (1.7f * gap - gap));
        pointPath1.addPoint(new Point(size, (int) (size - (1.7f * gap - gap))));

        pointPath1.close();

        CustomImageView imageView1 = new CustomImageView(context, pointPath1, size,
                size, 1, 0, 0);
        container.addView(imageView1, new RelativeLayout.LayoutParams(size, size));


        ImageLoader.getInstance().setLayout(container);
    }
}
