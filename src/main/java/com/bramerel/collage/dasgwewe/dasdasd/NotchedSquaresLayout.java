/*
 * Lays four CustomImageView cells on a six-unit grid, where u is size / 6 by integer division. The
 * cells are a 4u cell at the top left with its lower-right corner cut off diagonally, a 2u square
 * at the top right, a 2u square at the bottom left, and a 4u cell at the bottom right with its
 * upper-left corner cut off. The two large boxes overlap in the central 2u square, and their
 * parallel diagonal cuts keep the shapes apart there. Shared straight edges are inset by
 * borderWidth / 2 from each side. build computes borderWidth, adds the views in order and
 * registers the container with ImageLoader.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

/**
 * Builds a collage frame of four clipped image cells inside the container.
 */
public class NotchedSquaresLayout {

    /**
     * Gap size in pixels from 8 dp, and 0 until build runs. Half of it is taken from each side of
     * a shared edge.
     */
    private float borderWidth = 0;
    private Context context;
    private RelativeLayout container;
    /**
     * Container side in pixels. Only 6u is covered, so a size of 605 leaves 5 px unused on the
     * right and bottom.
     */
    private int size;

    public NotchedSquaresLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {
        borderWidth = DensityUtil.dpToPx(context, 8.0f);

        // Top-left 4u cell. Its right edge runs down to 2u - 0.2 * borderWidth, and the diagonal
        // then cuts across to (2u - 0.2 * borderWidth, 4u - borderWidth / 2). For size 600 and
        // borderWidth 16, the cut runs from (392, 196.8) to (196.8, 392).
        PointPath path = new PointPath();
        path.moveTo(0, 0);
        path.addPoint(new Point(0, 0));
        path.lineTo((size / 6) * 4 - borderWidth / 2, 0);
        path.addPoint(new Point((int) ((size / 6) * 4 - borderWidth / 2), 0));
        path.lineTo((size / 6) * 4 - borderWidth / 2, (size / 6) * 2 - 0.2f * borderWidth);
        path.addPoint(new Point((int) ((size / 6) * 4 - borderWidth / 2), (int) ((size / 6) * 2 - 0.2f * borderWidth)));
        // This cut lies on x + y = 6u - 0.7 * borderWidth. The bottom-right cell's cut lies on x +
        // y = 6u + 0.7 * borderWidth, so the strip between them is 1.4 * borderWidth wide along
        // either axis.
        path.lineTo((size / 6) * 2 - 0.2f * borderWidth, (size / 6) * 4 - borderWidth / 2);
        path.addPoint(new Point((int) ((size / 6) * 2 - 0.2f * borderWidth), (int) ((size / 6) * 4 - borderWidth / 2)));
        path.lineTo(0, (size / 6) * 4 - borderWidth / 2);
        path.addPoint(new Point(0, (int) ((size / 6) * 4 - borderWidth / 2)));
        path.close();
        CustomImageView imageView = new CustomImageView(context, path, (size / 6) * 4, (size / 6) * 4, 0, 0, 0);
        container.addView(imageView, new RelativeLayout.LayoutParams((size / 6) * 4, (size / 6) * 4));

        // Top-right 2u square at left margin 4u. Its left inset faces the large cell's edge at 4u
        // - borderWidth / 2. Its bottom stops at 2u - borderWidth / 2, while the bottom-right cell
        // starts at 2u + borderWidth / 2.
        PointPath path2 = new PointPath();
        path2.moveTo(borderWidth / 2, 0);
        path2.addPoint(new Point((int) (borderWidth / 2), 0));
        path2.lineTo((size / 6) * 2, 0);
        path2.addPoint(new Point((size / 6) * 2, 0));
        path2.lineTo((size / 6) * 2, (size / 6) * 2 - borderWidth / 2);
        path2.addPoint(new Point((size / 6) * 2, (int) ((size / 6) * 2 - borderWidth / 2)));
        path2.lineTo(borderWidth / 2, (size / 6) * 2 - borderWidth / 2);
        path2.addPoint(new Point((int) (borderWidth / 2), (int) ((size / 6) * 2 - borderWidth / 2)));
        path2.close();
        CustomImageView imageView2 = new CustomImageView(context, path2, (size / 6) * 2, (size / 6) * 2, 1, (size / 6) * 4, 0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((size / 6) * 2, (size / 6) * 2);
        layoutParams2.setMargins((size / 6) * 4, 0, 0, 0);
        container.addView(imageView2, layoutParams2);

        // Bottom-left 2u square at top margin 4u. Its top inset clears the large cell's bottom at
        // 4u - borderWidth / 2, and its right edge at 2u - borderWidth / 2 clears the bottom-right
        // cell.
        PointPath path3 = new PointPath();
        path3.moveTo(0, borderWidth / 2);
        path3.addPoint(new Point(0, (int) (borderWidth / 2)));
        path3.lineTo((size / 6) * 2 - borderWidth / 2, borderWidth / 2);
        path3.addPoint(new Point((int) ((size / 6) * 2 - borderWidth / 2), (int) (borderWidth / 2)));
        path3.lineTo((size / 6) * 2 - borderWidth / 2, (size / 6) * 2);
        path3.addPoint(new Point((int) ((size / 6) * 2 - borderWidth / 2), (size / 6) * 2));
        path3.lineTo(0, (size / 6) * 2);
        path3.addPoint(new Point(0, (size / 6) * 2));
        path3.close();
        CustomImageView imageView3 = new CustomImageView(context, path3, (size / 6) * 2, (size / 6) * 2, 2, 0, (size / 6) * 4);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((size / 6) * 2, (size / 6) * 2);
        layoutParams3.setMargins(0, (size / 6) * 4, 0, 0);
        container.addView(imageView3, layoutParams3);

        // Bottom-right 4u cell with 2u margins on both axes, so for size 600 its box spans 200 to
        // 600. The five vertices run clockwise on screen, starting where the diagonal cut meets
        // its top edge.
        PointPath path4 = new PointPath();
        path4.moveTo((size / 6) * 2 + 0.2f * borderWidth, borderWidth / 2);
        path4.addPoint(new Point((int) ((size / 6) * 2 + 0.2f * borderWidth), (int) (borderWidth / 2)));
        path4.lineTo((size / 6) * 4, borderWidth / 2);
        path4.addPoint(new Point((size / 6) * 4, (int) (borderWidth / 2)));
        path4.lineTo((size / 6) * 4, (size / 6) * 4);
        path4.addPoint(new Point((size / 6) * 4, (size / 6) * 4));
        path4.lineTo(borderWidth / 2, (size / 6) * 4);
        path4.addPoint(new Point((int) (borderWidth / 2), (size / 6) * 4));
        path4.lineTo(borderWidth / 2, (size / 6) * 2 + 0.2f * borderWidth);
        path4.addPoint(new Point((int) (borderWidth / 2), (int) ((size / 6) * 2 + 0.2f * borderWidth)));
        path4.close();
        // Build position 3, with offsets of 2u that match the margins.
        CustomImageView imageView4 = new CustomImageView(context, path4, (size / 6) * 4, (size / 6) * 4, 3, (size / 6) * 2, (size / 6) * 2);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams((size / 6) * 4, (size / 6) * 4);
        layoutParams4.setMargins((size / 6) * 2, (size / 6) * 2, 0, 0);
        container.addView(imageView4, layoutParams4);

        // The container is registered after every cell has been added.
        ImageLoader.getInstance().setLayout(container);
    }
}
