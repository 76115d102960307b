/*
 * Fills a square container of side size with four clipped image tiles in three rows: a full-width
 * top third, a middle third split into left and right halves, and a full-width bottom third. Each
 * tile gets a closed four-corner PointPath in its own coordinates, a CustomImageView of the tile's
 * size, and RelativeLayout margins that place it. Edges shared with a neighbour are moved in by
 * spacing/2, so two neighbours leave one full gap, while edges on the container border stay flush.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class ThirdsCollageBuilder {
    private Context context;
    private RelativeLayout container;

    private int size;

    /**
     * Zero until build computes it from 8 via DensityUtil.dpToPx.
     */
    private int spacing = 0;

    public ThirdsCollageBuilder(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;

        this.size = size;
    }

    public void build() {

        spacing = DensityUtil.dpToPx(context, 8.0F);

        /**
         * Tile 0
         */
        PointPath pointPath = new PointPath();
        pointPath.moveTo(0, 0);
        pointPath.addPoint(new Point(0, 0));
        pointPath.lineTo(size, 0);
        pointPath.addPoint(new Point(size, 0));
        // Only the bottom edge is shared, so with size 900 and spacing 24 the image ends at y 288
        // of a 300 tall view.
        pointPath.lineTo(size, size / 3 - spacing / 2);
        pointPath.addPoint(new Point(size, size / 3 - spacing / 2));
        pointPath.lineTo(0, size / 3 - spacing / 2);
        pointPath.addPoint(new Point(0, size / 3 - spacing / 2));
        pointPath.close();

        container.addView(new CustomImageView(context, pointPath, size, size / 3, 0, 0, 0),
                new RelativeLayout.LayoutParams(size, size / 3));

        /**
         * Tile 1
         */
        pointPath = new PointPath();
        // The middle-left tile is inset at the top, at the bottom and on its right edge facing
        // tile 2, and flush on the left border.
        pointPath.moveTo(0, spacing / 2);
        pointPath.addPoint(new Point(0, spacing / 2));
        pointPath.lineTo(size / 2 - spacing / 2, spacing / 2);
        pointPath.addPoint(new Point(size / 2 - spacing / 2, spacing / 2));
        pointPath.lineTo(size / 2 - spacing / 2, size / 3 - spacing / 2);
        pointPath.addPoint(new Point(size / 2 - spacing / 2, size / 3 - spacing / 2));
        pointPath.lineTo(0, size / 3 - spacing / 2);
        pointPath.addPoint(new Point(0, size / 3 - spacing / 2));
        pointPath.close();

        CustomImageView view = new CustomImageView(context, pointPath, size / 2, size / 3,
                1, 0, size / 3);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(size / 2, size / 3);
        layoutParams.setMargins(0, size / 3, 0, 0);

        container.addView(view, layoutParams);

        /**
         * Tile 2
         */
        pointPath = new PointPath();
        // This mirrors tile 1: it is inset on the left toward tile 1 instead of on the right, and
        // its right edge at size/2 is flush with the border.
        pointPath.moveTo(spacing / 2, spacing / 2);
        pointPath.addPoint(new Point(spacing / 2, spacing / 2));
        pointPath.lineTo(size / 2, spacing / 2);
        pointPath.addPoint(new Point(size / 2, spacing / 2));
        pointPath.lineTo(size / 2, size / 3 - spacing / 2);
        pointPath.addPoint(new Point(size / 2, size / 3 - spacing / 2));
        pointPath.lineTo(spacing / 2, size / 3 - spacing / 2);
        pointPath.addPoint(new Point(spacing / 2, size / 3 - spacing / 2));
        pointPath.close();

        view = new CustomImageView(context, pointPath, size / 2, size / 3,
                2, size / 2, size / 3);

        layoutParams = new RelativeLayout.LayoutParams(size / 2, size / 3);
        // A left margin of size/2 and a top margin of size/3 put this tile in the right half of
        // the middle row, matching the offsets given to the view.
        layoutParams.setMargins(size / 2, size / 3, 0, 0);

        container.addView(view, layoutParams);

        /**
         * Tile 3
         */
        pointPath = new PointPath();
        pointPath.moveTo(0, spacing / 2);
        pointPath.addPoint(new Point(0, spacing / 2));
        pointPath.lineTo(size, spacing / 2);
        pointPath.addPoint(new Point(size, spacing / 2));
        // There is no bottom inset, because the last row meets the container's lower border.
        pointPath.lineTo(size, size / 3);
        pointPath.addPoint(new Point(size, size / 3));
        pointPath.lineTo(0, size / 3);
        pointPath.addPoint(new Point(0, size / 3));
        pointPath.close();

        view = new CustomImageView(context, pointPath, size, size / 3,
                3, 0, size / 3 * 2);

        layoutParams = new RelativeLayout.LayoutParams(size, size / 3);
        // This divides before multiplying, so size 1000 gives a top margin of 666 and a row ending
        // at 999.
        layoutParams.setMargins(0, size / 3 * 2, 0, 0);

        container.addView(view, layoutParams);

        // This is called after the fourth addView, so ImageLoader gets the container with every
        // tile already in place.
        ImageLoader.getInstance().setLayout(container);
    }
}
