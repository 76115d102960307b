/*
 * Splits a square container into two right triangles along its top-right to bottom-left diagonal,
 * with a band between them. apply derives the gap from 8 dp. It traces each triangle into a
 * PointPath while recording its integer corners, wraps it in a full-size CustomImageView at the
 * origin and adds that view. Only after both views are added is the container handed to the
 * ImageLoader singleton.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class CornerSplitLayout {

    private Context context;
    private RelativeLayout container;
    private int size;
    private float gap = 0;

    public CornerSplitLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void apply() {
        // The gap is recomputed on every apply call; 1.7f * gap - gap below reduces to 0.7 gap,
        // e.g. 16 px gives 11.2 in the path and 11 in the recorded points.
        gap = DensityUtil.dpToPx(context, 8);

        PointPath pointPath = new PointPath();
        pointPath.moveTo(0, 0);
        pointPath.addPoint(new Point(0, 0));

        // Both legs stop 0.7 gap short of size, so the cut edge lies on x + y = size - 0.7 gap;
        // with size 600 and gap 16 that is x + y = 588.8.
        pointPath.lineTo(size - (1.7f * gap - gap), 0);
        pointPath.addPoint(new Point((int) (size - (1.7f * gap - gap)), 0));

        pointPath.lineTo(0, size - (1.7f * gap - gap));
        pointPath.addPoint(new Point(0, (int) (size - (1.7f * gap - gap))));

        pointPath.close();

        CustomImageView imageView = new CustomImageView(context, pointPath, size,
                size, 0, 0, 0);
        container.addView(imageView, new RelativeLayout.LayoutParams(size, size));


        PointPath pointPath1 = new PointPath();
        // This cut lies on x + y = size + 0.7 gap (611.2 in the same example), parallel to the
        // first, leaving a diagonal band between the two triangles.
        pointPath1.moveTo((1.7f * gap - gap), size);
        pointPath1.addPoint(new Point((int) (1.7f * gap - gap), size));

        pointPath1.lineTo(size, (1.7f * gap - gap));
        pointPath1.addPoint(new Point(size, (int) (1.7f * gap - gap)));

        pointPath1.lineTo(size, size);
        pointPath1.addPoint(new Point(size, size));

        pointPath1.close();

        // Same full-square view as the first triangle; added later, it is drawn above it, though
        // the two outlines do not overlap.
        CustomImageView imageView1 = new CustomImageView(context, pointPath1, size,
                size, 1, 0, 0);
        container.addView(imageView1, new RelativeLayout.LayoutParams(size, size));


        ImageLoader.getInstance().setLayout(container);
    }
}
