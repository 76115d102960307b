/*
 * Splits a square container of side size into three clipped image cells with slanted gaps between
 * them: a triangle at the lower left, an inverted triangle across the top middle, and a triangle
 * at the lower right. The caller constructs it with the container and side length, then calls
 * buildLayout. That method derives the gap width, adds one CustomImageView per cell in order, and
 * finally hands the container to the ImageLoader singleton.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class DiagonalSplitLayout {
    private Context context;
    /**
     * Side length in pixels of the square area; used as both width and height when sizing every
     * cell.
     */
    private int size;
    private RelativeLayout container;
    /**
     * Stays 0 until buildLayout converts 8 dp to pixels.
     */
    private int dividerWidth = 0;

    public DiagonalSplitLayout(Context context, RelativeLayout container, int width) {
        this.context = context;
        this.container = container;
        this.size = width;
    }

    public void buildLayout() {
        dividerWidth = DensityUtil.dpToPx(context, 8.0f);
        //LEFT PART
        PointPath rightRectangle = new PointPath();
        // Each vertex goes both to moveTo or lineTo and to addPoint with the same coordinates, so
        // a corner has to be changed in both calls. With size 1000 and dividerWidth 8 this cell
        // runs (0,8), (496,1000), (0,1000) inside a 500 by 1000 view at the origin.
        rightRectangle.moveTo(0, dividerWidth);
        rightRectangle.addPoint(new Point(0, dividerWidth));
        rightRectangle.lineTo((size / 2) - dividerWidth / 2, size);
        rightRectangle.addPoint(new Point((size / 2) - dividerWidth / 2, size));
        rightRectangle.lineTo(0, size);
        rightRectangle.addPoint(new Point(0, size));
        rightRectangle.close();
        CustomImageView rightRectangeImage = new CustomImageView(context, rightRectangle, size / 2, size, 0, 0, 0);
        container.addView(rightRectangeImage, new RelativeLayout.LayoutParams(size / 2, size));

        //MIDDLE PART
        PointPath topRightSquare = new PointPath();
        // The view spans the whole square, so these are container coordinates: (4,0), (996,0),
        // (500,992) for size 1000. The left edge is the left cell's slanted edge shifted 4 px
        // right and 8 px up.
        topRightSquare.moveTo(dividerWidth / 2, 0);
        topRightSquare.addPoint(new Point(dividerWidth / 2, 0));
        topRightSquare.lineTo((size - dividerWidth / 2), 0);
        topRightSquare.addPoint(new Point((size - dividerWidth / 2), 0));
        topRightSquare.lineTo(size / 2, (size - dividerWidth));
        topRightSquare.addPoint(new Point(size / 2, (size - dividerWidth)));
        topRightSquare.close();
        CustomImageView leftRectangleImage = new CustomImageView(context, topRightSquare, size, size, 1, 0, 0);
        RelativeLayout.LayoutParams leftRectangleParam = new RelativeLayout.LayoutParams(size, size);
        container.addView(leftRectangleImage, leftRectangleParam);

        //RIGHT PART
        PointPath bottomLeftSquare = new PointPath();
        // Adding the 500 px left margin gives container vertices (504,1000), (1000,8),
        // (1000,1000), the mirror image of the left cell about x 500.
        bottomLeftSquare.moveTo(dividerWidth / 2, size);
        bottomLeftSquare.addPoint(new Point(dividerWidth / 2,size));
        bottomLeftSquare.lineTo((size / 2), dividerWidth);
        bottomLeftSquare.addPoint(new Point((size / 2),dividerWidth));
        bottomLeftSquare.lineTo((size / 2), (size));
        bottomLeftSquare.addPoint(new Point((size / 2), (size)));
        bottomLeftSquare.close();
        // The last two arguments repeat the left and top margins set below; change them together
        // when moving this cell.
        CustomImageView bottomLeftSquareImage = new CustomImageView(context, bottomLeftSquare, size/2, size, 2, size/2, 0);
        RelativeLayout.LayoutParams bottomLeftSquareParam = new RelativeLayout.LayoutParams(size/2, size);
        bottomLeftSquareParam.setMargins(size/2, 0, 0, 0);
        container.addView(bottomLeftSquareImage, bottomLeftSquareParam);

        // Runs after all three cells are in the container. Each buildLayout call adds new views
        // without removing earlier ones.
        ImageLoader.getInstance().setLayout(container);
    }
}
