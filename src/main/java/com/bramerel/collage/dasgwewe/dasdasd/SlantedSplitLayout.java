/*
 * Splits a square container into a tall left cell with a slanted lower edge, a square cell at the
 * top right, and a wide bottom cell whose upper-left edge slants to fit against the left cell.
 * buildLayout computes the gap from 8 dp and adds the three cells in order as CustomImageViews
 * clipped to their paths. It then hands the container to the ImageLoader singleton.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class SlantedSplitLayout {
    private Context context;
    /**
     * Side of the square in pixels for both axes.
     */
    private int size;
    private RelativeLayout container;
    private int dividerWidth = 0;

    public SlantedSplitLayout(Context context, RelativeLayout container, int width) {
        this.context = context;
        this.container = container;
        this.size = width;
    }

    public void buildLayout() {
        dividerWidth = DensityUtil.dpToPx(context, 8.0f);
        //LEFT PART
        PointPath rightRectangle = new PointPath();
        rightRectangle.moveTo(0, 0);
        rightRectangle.addPoint(new Point(0, 0));
        rightRectangle.lineTo((size / 2) - dividerWidth / 2, 0);
        rightRectangle.addPoint(new Point((size / 2) - dividerWidth / 2, 0));
        // The float lineTo gets the exact value, while addPoint gets it truncated to int. With
        // size 1000 and dividerWidth 8 this is 500 - 1.6 = 498.4 for the path and 498 for the
        // point.
        rightRectangle.lineTo((size / 2) - dividerWidth / 2, (size / 2) - 0.2f * dividerWidth);
        rightRectangle.addPoint(new Point((size / 2) - dividerWidth / 2, (int) ((size / 2) - 0.2f * dividerWidth)));
        // 1.7f * dividerWidth - dividerWidth equals 0.7 * dividerWidth, which is 5.6 for a divider
        // of 8. The corner therefore sits at y 994.4 in the path and 994 in the point list, and
        // the left cell's slanted edge runs from (496,498.4) to (0,994.4).
        rightRectangle.lineTo(0, size - (1.7f * dividerWidth - dividerWidth));
        rightRectangle.addPoint(new Point(0, (int)(size - (1.7f * dividerWidth - dividerWidth))));
        rightRectangle.close();
        CustomImageView rightRectangeImage = new CustomImageView(context, rightRectangle, size / 2, size, 0, 0, 0);
        container.addView(rightRectangeImage, new RelativeLayout.LayoutParams(size / 2, size));

        //TOP RIGHT PART
        PointPath leftRectangle = new PointPath();
        // Placed at x 500, this rectangle covers (504,0) to (1000,496) in the container, leaving 8
        // px gaps to the left cell and to the bottom cell.
        leftRectangle.moveTo(dividerWidth / 2, 0);
        leftRectangle.addPoint(new Point(dividerWidth / 2, 0));
        leftRectangle.lineTo((size / 2), 0);
        leftRectangle.addPoint(new Point(size / 2, 0));
        leftRectangle.lineTo(size / 2, size / 2 - dividerWidth / 2);
        leftRectangle.addPoint(new Point(size / 2, size / 2 - dividerWidth / 2));
        leftRectangle.lineTo(dividerWidth / 2, size / 2 - dividerWidth / 2);
        leftRectangle.addPoint(new Point(dividerWidth / 2, size / 2 - dividerWidth / 2));
        leftRectangle.close();
        CustomImageView leftRectangleImage = new CustomImageView(context, leftRectangle, size / 2, size / 2, 1, size / 2, 0);
        RelativeLayout.LayoutParams leftRectangleParam = new RelativeLayout.LayoutParams(size / 2, size / 2);
        leftRectangleParam.setMargins(size / 2, 0, 0, 0);
        container.addView(leftRectangleImage, leftRectangleParam);

        //BOTTOM PART
        PointPath bottomLeftSquare = new PointPath();
        // Vertices here are relative to a view 500 px down. For size 1000 they map to (501.6,504),
        // (1000,504), (1000,1000), (5.6,1000) in the container, so the slanted edge is the left
        // cell's edge shifted 5.6 px right and 5.6 px down.
        bottomLeftSquare.moveTo((size / 2) + 0.2f * dividerWidth, dividerWidth / 2);
        bottomLeftSquare.addPoint(new Point((int) ((size / 2) + 0.2f * dividerWidth),dividerWidth / 2));
        bottomLeftSquare.lineTo((size), dividerWidth / 2);
        bottomLeftSquare.addPoint(new Point(size,dividerWidth / 2));
        bottomLeftSquare.lineTo(size, (size / 2));
        bottomLeftSquare.addPoint(new Point(size, (size / 2)));
        bottomLeftSquare.lineTo(1.7f * dividerWidth - dividerWidth, (size / 2));
        bottomLeftSquare.addPoint(new Point((int)(1.7f * dividerWidth - dividerWidth), (size / 2)));
        bottomLeftSquare.close();
        // The last two arguments repeat the margins set below.
        CustomImageView bottomLeftSquareImage = new CustomImageView(context, bottomLeftSquare, size, size / 2, 2, 0, size / 2);
        RelativeLayout.LayoutParams bottomLeftSquareParam = new RelativeLayout.LayoutParams(size, size / 2);
        bottomLeftSquareParam.setMargins(0, size / 2, 0, 0);
        container.addView(bottomLeftSquareImage, bottomLeftSquareParam);

        // Runs after all three cells are in place.
        ImageLoader.getInstance().setLayout(container);
    }
}
