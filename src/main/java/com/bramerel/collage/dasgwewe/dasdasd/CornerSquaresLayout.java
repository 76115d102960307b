/*
 * Splits a square container into a six-unit grid, where the unit u is size / 6 by integer
 * division, and adds four CustomImageView cells: a 2u square at the top left, a 4u cell at the top
 * right, a 4u cell at the bottom left and a 2u square at the bottom right. Each cell's PointPath
 * is pulled in by borderWidth / 2 on every edge it shares with a neighbour, so neighbours sit one
 * borderWidth apart, and the two large cells meet along parallel diagonal cuts. The constructor
 * only stores its arguments. build computes borderWidth, adds the views and then hands the
 * container to the ImageLoader singleton.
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
public class CornerSquaresLayout {

    /**
     * Gap size in pixels, 8 dp converted in build. It is 0 until build runs, and every shared edge
     * below is pulled in by half of it from each side.
     */
    private float borderWidth = 0;
    private Context context;
    private RelativeLayout container;
    /**
     * Container side in pixels. With a unit of size / 6, a size of 605 gives u = 100, so the cells
     * cover only 600 px and leave 5 px empty on the right and bottom.
     */
    private int size;

    public CornerSquaresLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    /**
     * Adds the views in a fixed order. Each call appends another full set, since nothing here
     * removes earlier children.
     */
    public void build() {
        borderWidth = DensityUtil.dpToPx(context, 8.0f);

        // Top-left 2u square at the origin with no margins. Only its right and bottom edges are
        // inset, because its top and left are the container edge: with size 600 and borderWidth
        // 16, the clip spans 0 to 92 inside a 200 px box.
        PointPath path = new PointPath();
        path.moveTo(0, 0);
        // Each vertex is given twice: as floats through moveTo or lineTo, and as a Point through
        // addPoint, where the int cast truncates. The two copies can differ by less than one
        // pixel.
        path.addPoint(new Point(0, 0));
        path.lineTo((size / 6) * 2 - borderWidth / 2, 0);
        path.addPoint(new Point((int) ((size / 6) * 2 - borderWidth / 2), 0));
        path.lineTo((size / 6) * 2 - borderWidth / 2, (size / 6) * 2 - borderWidth / 2);
        path.addPoint(new Point((int) ((size / 6) * 2 - borderWidth / 2), (int) ((size / 6) * 2 - borderWidth / 2)));
        path.lineTo(0, (size / 6) * 2 - borderWidth / 2);
        path.addPoint(new Point(0, (int) ((size / 6) * 2 - borderWidth / 2)));
        path.close();
        // The last three arguments are the cell's build position (0 to 3) and its left and top
        // offsets, which repeat the margins of its layout params.
        CustomImageView imageView = new CustomImageView(context, path, (size / 6) * 2, (size / 6) * 2, 0, 0, 0);
        container.addView(imageView, new RelativeLayout.LayoutParams((size / 6) * 2, (size / 6) * 2));

        // Top-right 4u cell, moved right by 2u. Its left edge starts at borderWidth / 2, so in
        // container terms it begins at 208 while the top-left square ends at 92 + 100... at 192
        // for size 600 and borderWidth 16, leaving one borderWidth between them.
        PointPath path2 = new PointPath();
        path2.moveTo(borderWidth / 2, 0);
        path2.addPoint(new Point((int) (borderWidth / 2), 0));
        path2.lineTo((size / 6) * 4, 0);
        path2.addPoint(new Point((size / 6) * 4, 0));
        path2.lineTo((size / 6) * 4, (size / 6) * 4 - borderWidth / 2);
        path2.addPoint(new Point((size / 6) * 4, (int) ((size / 6) * 4 - borderWidth / 2)));
        // These two vertices cut the lower-left corner along y - x = -0.7 * borderWidth in
        // container coordinates. The bottom-left cell's cut lies on the parallel line y - x = +0.7
        // * borderWidth, so the strip between them is about one borderWidth wide when measured
        // straight across.
        path2.lineTo((size / 6) * 2 + 0.2f * borderWidth, (size / 6) * 4 - borderWidth / 2);
        path2.addPoint(new Point((int) ((size / 6) * 2 + 0.2f * borderWidth), (int) ((size / 6) * 4 - borderWidth / 2)));
        path2.lineTo(borderWidth / 2, (size / 6) * 2 - 0.2f * borderWidth);
        path2.addPoint(new Point((int) (borderWidth / 2), (int) ((size / 6) * 2 - 0.2f * borderWidth)));
        path2.close();
        CustomImageView imageView2 = new CustomImageView(context, path2, (size / 6) * 4, (size / 6) * 4, 1, (size / 6) * 2, 0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((size / 6) * 4, (size / 6) * 4);
        layoutParams2.setMargins((size / 6) * 2, 0, 0, 0);
        container.addView(imageView2, layoutParams2);

        // Bottom-left 4u cell, moved down by 2u. Its top is inset by borderWidth / 2 to clear the
        // top-left square, and its right edge stops at 4u - borderWidth / 2 to clear the
        // bottom-right square.
        PointPath path3 = new PointPath();
        path3.moveTo(0, borderWidth / 2);
        path3.addPoint(new Point(0, (int) (borderWidth / 2)));
        path3.lineTo((size / 6) * 2 - 0.2f * borderWidth, borderWidth / 2);
        path3.addPoint(new Point((int) ((size / 6) * 2 - 0.2f * borderWidth), (int) (borderWidth / 2)));
        path3.lineTo((size / 6) * 4 - borderWidth / 2, (size / 6) * 2 + 0.2f * borderWidth);
        path3.addPoint(new Point((int) ((size / 6) * 4 - borderWidth / 2), (int) ((size / 6) * 2 + 0.2f * borderWidth)));
        path3.lineTo((size / 6) * 4 - borderWidth / 2, (size / 6) * 4);
        path3.addPoint(new Point((int) ((size / 6) * 4 - borderWidth / 2), (size / 6) * 4));
        path3.lineTo(0, (size / 6) * 4);
        path3.addPoint(new Point(0, (size / 6) * 4));
        path3.close();
        CustomImageView imageView3 = new CustomImageView(context, path3, (size / 6) * 4, (size / 6) * 4, 2, 0, (size / 6) * 2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((size / 6) * 4, (size / 6) * 4);
        layoutParams3.setMargins(0, (size / 6) * 2, 0, 0);
        container.addView(imageView3, layoutParams3);

        // Bottom-right 2u square with a 4u margin on both axes, so it ends at 6u. The top-right
        // cell ends at 4u - borderWidth / 2 above it, and this cell starts at 4u + borderWidth /
        // 2.
        PointPath path4 = new PointPath();
        path4.moveTo(borderWidth / 2, borderWidth / 2);
        path4.addPoint(new Point((int) (borderWidth / 2), (int) (borderWidth / 2)));
        path4.lineTo((size / 6) * 2, borderWidth / 2);
        path4.addPoint(new Point((size / 6) * 2, (int) (borderWidth / 2)));
        path4.lineTo((size / 6) * 2, (size / 6) * 2);
        path4.addPoint(new Point((size / 6) * 2, (size / 6) * 2));
        path4.lineTo(borderWidth / 2, (size / 6) * 2);
        path4.addPoint(new Point((int) (borderWidth / 2), (size / 6) * 2));
        path4.close();
        CustomImageView imageView4 = new CustomImageView(context, path4, (size / 6) * 2, (size / 6) * 2, 3, (size / 6) * 4, (size / 6) * 4);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams((size / 6) * 2, (size / 6) * 2);
        layoutParams4.setMargins((size / 6) * 4, (size / 6) * 4, 0, 0);
        container.addView(imageView4, layoutParams4);

        // The container is registered only after all four cells have been added to it.
        ImageLoader.getInstance().setLayout(container);
    }
}
