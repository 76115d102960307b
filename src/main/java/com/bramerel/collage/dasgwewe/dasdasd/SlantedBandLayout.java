/*
 * Divides a square container into three regions cut by two parallel slanted gaps: a triangle at
 * the top right, a full-width parallelogram across the middle, and a triangle at the bottom left.
 * buildLayout, called after construction, computes the gap from 8 dp and adds the three cells in
 * order as CustomImageViews clipped to their paths. It then gives the container to the ImageLoader
 * singleton.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class SlantedBandLayout {
    private Context context;
    private int size;
    private RelativeLayout container;
    /**
     * Zero until buildLayout sets it from 8 dp.
     */
    private int dividerWidth = 0;

    public SlantedBandLayout(Context context, RelativeLayout container, int width) {
        this.context = context;
        this.container = container;
        this.size = width;
    }

    public void buildLayout() {
        dividerWidth = DensityUtil.dpToPx(context, 8.0f);

        PointPath topQuadrilateral = new PointPath();
        // Only three vertices are added, so the path closes to a triangle. For size 1000 and
        // dividerWidth 8 it runs (8,0), (1000,0), (1000,496), with a slope of one half.
        topQuadrilateral.moveTo(dividerWidth, 0);
        topQuadrilateral.addPoint(new Point(dividerWidth, 0));
        topQuadrilateral.lineTo(size, 0);
        topQuadrilateral.addPoint(new Point(size, 0));
        topQuadrilateral.lineTo(size, (size / 2) - dividerWidth / 2);
        topQuadrilateral.addPoint(new Point(size, (size / 2) - dividerWidth / 2));
        topQuadrilateral.close();
        CustomImageView topTrapezoidImage = new CustomImageView(context, topQuadrilateral, size, size / 2, 0, 0, 0);
        container.addView(topTrapezoidImage, new RelativeLayout.LayoutParams(size, size / 2));

        PointPath middleTrapezoid = new PointPath();
        // This cell uses a full-size view at the origin, so these are container coordinates:
        // (0,4), (1000,504), (1000,996), (0,496). Both slanted edges also have a slope of one
        // half, and the top one lies 8 px below the top triangle's edge all along.
        middleTrapezoid.moveTo(0, dividerWidth / 2);
        middleTrapezoid.addPoint(new Point(0, dividerWidth/2));
        middleTrapezoid.lineTo(size, size / 2 + (dividerWidth / 2));
        middleTrapezoid.addPoint(new Point(size, (size / 2) + (dividerWidth/2)));
        middleTrapezoid.lineTo(size, size - dividerWidth / 2);
        middleTrapezoid.addPoint(new Point(size, size - dividerWidth / 2));
        middleTrapezoid.lineTo(0, size / 2 - dividerWidth/2);
        middleTrapezoid.addPoint(new Point(0, size / 2 - dividerWidth/2));

        middleTrapezoid.close();
        CustomImageView middleTrapezoidImage = new CustomImageView(context, middleTrapezoid, size, size, 1, 0, 0);
        RelativeLayout.LayoutParams middleTrapezoidParam = new RelativeLayout.LayoutParams(size, size);
        container.addView(middleTrapezoidImage, middleTrapezoidParam);

        PointPath trapezoidInTrapezoid = new PointPath();
        // The view is placed 500 px down, so in the container the triangle is (0,504), (992,1000),
        // (0,1000). Its slanted edge is parallel to the middle band's lower edge and 8 px below
        // it.
        trapezoidInTrapezoid.moveTo(0, dividerWidth / 2);
        trapezoidInTrapezoid.addPoint(new Point(0, dividerWidth / 2));
        trapezoidInTrapezoid.lineTo(size-dividerWidth, size / 2);
        trapezoidInTrapezoid.addPoint(new Point(size - dividerWidth, size / 2));
        trapezoidInTrapezoid.lineTo(0, size / 2);
        trapezoidInTrapezoid.addPoint(new Point(0, size / 2));
        trapezoidInTrapezoid.close();
        // The final pair repeats the margins set below.
        CustomImageView bottomTrapezoidImage = new CustomImageView(context, trapezoidInTrapezoid,  size, size / 2, 2, 0, size / 2);
        RelativeLayout.LayoutParams bottomTrapezoidParam = new RelativeLayout.LayoutParams(size, size / 2);
        bottomTrapezoidParam.setMargins(0, size / 2, 0, 0);
        container.addView(bottomTrapezoidImage, bottomTrapezoidParam);

        // Runs after the three cells are added.
        ImageLoader.getInstance().setLayout(container);
    }
}
