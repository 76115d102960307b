/*
 * Fills a square container of side size with four clipped image tiles: one covering the left half
 * at full height, and three stacked thirds in the right half. For each tile, build traces a closed
 * four-corner PointPath in that tile's own coordinates, wraps it in a CustomImageView and adds it
 * to the RelativeLayout with left and top margins that place it. Edges shared with a neighbour are
 * pulled in by spacing/2, so two neighbours show one full gap, while edges on the container border
 * stay flush.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class LeftHalfCollageBuilder {
    private Context context;
    private RelativeLayout container;

    private int size;

    /**
     * Stays 0 until build sets it, so the path math is only meaningful inside build.
     */
    private int spacing = 0;

    public LeftHalfCollageBuilder(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;

        this.size = size;
    }

    public void build() {

        // The value is 8 passed through DensityUtil.dpToPx; if that gives 24, every shared edge is
        // inset by 12.
        spacing = DensityUtil.dpToPx(context, 8.0F);

        /**
         * Tile 0
         */
        PointPath pointPath = new PointPath();
        pointPath.moveTo(0, 0);
        pointPath.addPoint(new Point(0, 0));
        // Only the right edge is shared, so with size 900 and spacing 24 the image stops at x 438
        // inside a 450 wide view.
        pointPath.lineTo(size / 2 - spacing / 2, 0);
        pointPath.addPoint(new Point(size / 2 - spacing / 2, 0));
        pointPath.lineTo(size / 2 - spacing / 2, size);
        pointPath.addPoint(new Point(size / 2 - spacing / 2, size));
        pointPath.lineTo(0, size);
        pointPath.addPoint(new Point(0, size));
        pointPath.close();

        container.addView(new CustomImageView(context, pointPath, size / 2, size, 0, 0, 0),
                new RelativeLayout.LayoutParams(size / 2, size));

        /**
         * Tile 1
         */
        pointPath = new PointPath();
        // This tile is inset on the left next to tile 0 and at the bottom next to tile 2, while
        // its top and right edges lie on the border.
        pointPath.moveTo(spacing / 2, 0);
        pointPath.addPoint(new Point(spacing / 2, 0));
        pointPath.lineTo(size / 2, 0);
        pointPath.addPoint(new Point(size / 2, 0));
        pointPath.lineTo(size / 2, size / 3 - spacing / 2);
        pointPath.addPoint(new Point(size / 2, size / 3 - spacing / 2));
        pointPath.lineTo(spacing / 2, size / 3 - spacing / 2);
        pointPath.addPoint(new Point(spacing / 2, size / 3 - spacing / 2));
        pointPath.close();

        CustomImageView view = new CustomImageView(context, pointPath, size / 2, size / 3,
                1, size / 2, 0);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(size / 2, size / 3);
        // The left margin size/2 moves the tile into the right half, and it matches the x offset
        // passed as the view's second-to-last argument.
        layoutParams.setMargins(size / 2, 0, 0, 0);

        container.addView(view, layoutParams);

        /**
         * Tile 2
         */
        pointPath = new PointPath();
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
        layoutParams.setMargins(size / 2, size / 3, 0, 0);

        container.addView(view, layoutParams);

        /**
         * Tile 3
         */
        pointPath = new PointPath();
        // There is no bottom inset, because this tile reaches the container's lower border at y
        // size/3.
        pointPath.moveTo(spacing / 2, spacing / 2);
        pointPath.addPoint(new Point(spacing / 2, spacing / 2));
        pointPath.lineTo(size / 2, spacing / 2);
        pointPath.addPoint(new Point(size / 2, spacing / 2));
        pointPath.lineTo(size / 2, size / 3);
        pointPath.addPoint(new Point(size / 2, size / 3));
        pointPath.lineTo(spacing / 2, size / 3);
        pointPath.addPoint(new Point(spacing / 2, size / 3));
        pointPath.close();

        view = new CustomImageView(context, pointPath, size / 2, size / 3,
                3, size / 2, size / 3 * 2);

        layoutParams = new RelativeLayout.LayoutParams(size / 2, size / 3);
        // size / 3 * 2 divides first, so with size 1000 this row starts at 666 and its 333 pixels
        // end at 999.
        layoutParams.setMargins(size / 2, size / 3 * 2, 0, 0);

        container.addView(view, layoutParams);

        // This runs only after all four tiles are added, so ImageLoader receives a container that
        // already holds them.
        ImageLoader.getInstance().setLayout(container);
    }
}
