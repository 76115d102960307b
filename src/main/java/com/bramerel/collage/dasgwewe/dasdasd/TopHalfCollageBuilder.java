/*
 * Fills a square container of side size with four clipped image tiles: a full-width top half, and
 * a bottom half split into three equal columns. For each tile, build traces a closed four-corner
 * PointPath in the tile's own coordinates, wraps it in a CustomImageView sized to the tile and
 * adds it with RelativeLayout margins giving its position. Edges shared with a neighbour are inset
 * by spacing/2, so two neighbours leave one full gap, while edges on the container border stay
 * flush.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class TopHalfCollageBuilder {
    private Context context;
    private RelativeLayout container;

    private int size;

    /**
     * Zero until build sets it, so every inset below depends on build having run this assignment
     * first.
     */
    private int spacing = 0;

    public TopHalfCollageBuilder(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;

        this.size = size;
    }

    public void build() {

        // The value is 8 run through DensityUtil.dpToPx; a result of 24 means each shared edge
        // moves in by 12.
        spacing = DensityUtil.dpToPx(context, 8.0F);

        /**
         * Tile 0
         */
        PointPath pointPath = new PointPath();
        pointPath.moveTo(0, 0);
        pointPath.addPoint(new Point(0, 0));
        pointPath.lineTo(size, 0);
        pointPath.addPoint(new Point(size, 0));
        // Only the bottom edge is shared, so with size 900 and spacing 24 the image stops at y 438
        // of a 450 tall view.
        pointPath.lineTo(size, size / 2 - spacing / 2);
        pointPath.addPoint(new Point(size, size / 2 - spacing / 2));
        pointPath.lineTo(0, size / 2 - spacing / 2);
        pointPath.addPoint(new Point(0, size / 2 - spacing / 2));
        pointPath.close();

        container.addView(new CustomImageView(context, pointPath, size, size / 2, 0, 0, 0),
                new RelativeLayout.LayoutParams(size, size / 2));

        /**
         * Tile 1
         */
        pointPath = new PointPath();
        pointPath.moveTo(0, spacing / 2);
        pointPath.addPoint(new Point(0, spacing / 2));
        // The bottom-left column is inset at the top toward tile 0 and on its right edge at size/3
        // - spacing/2 toward tile 2.
        pointPath.lineTo(size / 3 - spacing / 2, spacing / 2);
        pointPath.addPoint(new Point(size / 3 - spacing / 2, spacing / 2));
        pointPath.lineTo(size / 3 - spacing / 2, size / 2);
        pointPath.addPoint(new Point(size / 3 - spacing / 2, size / 2));
        pointPath.lineTo(0, size / 2);
        pointPath.addPoint(new Point(0, size / 2));
        pointPath.close();

        CustomImageView view = new CustomImageView(context, pointPath, size / 3, size / 2,
                1, 0, size / 2);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(size / 3, size / 2);
        layoutParams.setMargins(0, size / 2, 0, 0);

        container.addView(view, layoutParams);

        /**
         * Tile 2
         */
        pointPath = new PointPath();
        // The middle column is inset on both sides and at the top, so with size 900 and spacing 24
        // it covers x 12 to 288 of its 300 wide view.
        pointPath.moveTo(spacing / 2, spacing / 2);
        pointPath.addPoint(new Point(spacing / 2, spacing / 2));
        pointPath.lineTo(size / 3 - spacing / 2, spacing / 2);
        pointPath.addPoint(new Point(size / 3 - spacing / 2, spacing / 2));
        pointPath.lineTo(size / 3 - spacing / 2, size / 2);
        pointPath.addPoint(new Point(size / 3 - spacing / 2, size / 2));
        pointPath.lineTo(spacing / 2, size / 2);
        pointPath.addPoint(new Point(spacing / 2, size / 2));
        pointPath.close();

        view = new CustomImageView(context, pointPath, size / 3, size / 2,
                2, size / 3, size / 2);

        layoutParams = new RelativeLayout.LayoutParams(size / 3, size / 2);
        layoutParams.setMargins(size / 3, size / 2, 0, 0);

        container.addView(view, layoutParams);

        /**
         * Tile 3
         */
        pointPath = new PointPath();
        pointPath.moveTo(spacing / 2, spacing / 2);
        pointPath.addPoint(new Point(spacing / 2, spacing / 2));
        // The right column reaches x size/3 with no right inset, since that edge is the container
        // border.
        pointPath.lineTo(size / 3, spacing / 2);
        pointPath.addPoint(new Point(size / 3, spacing / 2));
        pointPath.lineTo(size / 3, size / 2);
        pointPath.addPoint(new Point(size / 3, size / 2));
        pointPath.lineTo(spacing / 2, size / 2);
        pointPath.addPoint(new Point(spacing / 2, size / 2));
        pointPath.close();

        view = new CustomImageView(context, pointPath, size / 3, size / 2,
                3, size / 3 * 2, size / 2);

        layoutParams = new RelativeLayout.LayoutParams(size / 3, size / 2);
        // size / 3 * 2 is 600 for size 900, but 666 for size 1000, where the 333 wide column ends
        // at 999.
        layoutParams.setMargins(size / 3 * 2, size / 2, 0, 0);

        container.addView(view, layoutParams);

        // This runs only once all four tiles are added, so ImageLoader receives a fully populated
        // container.
        ImageLoader.getInstance().setLayout(container);
    }
}
