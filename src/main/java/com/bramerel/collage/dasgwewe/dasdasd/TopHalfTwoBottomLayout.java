/*
 * Splits a square container into a full-width top half and two equal squares below it, separated
 * by 8 dp gaps. buildLayout computes the gap and adds the top, bottom-left and bottom-right cells
 * in that order as CustomImageViews clipped to their paths. It then gives the container to the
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

public class TopHalfTwoBottomLayout {
    private Context context;
    /**
     * Side of the square in pixels, used for both width and height.
     */
    private int size;
    private RelativeLayout container;
    private int dividerWidth = 0;

    public TopHalfTwoBottomLayout(Context context, RelativeLayout container, int width) {
        this.context = context;
        this.container = container;
        this.size = width;
    }

    public void buildLayout() {
        // dividerWidth / 2 rounds down below, so an odd pixel value such as 9 gives half-insets of
        // 4.
        dividerWidth = DensityUtil.dpToPx(context, 8.0f);
        //TOP PART
        PointPath topRight = new PointPath();
        // Every vertex is passed to both moveTo or lineTo and addPoint, so keep each pair equal
        // when editing. For size 1000 and dividerWidth 8 this cell covers (0,0) to (1000,496).
        topRight.moveTo(0, 0);
        topRight.addPoint(new Point(0, 0));
        topRight.lineTo(size, 0);
        topRight.addPoint(new Point(size, 0));
        topRight.lineTo(size, (size / 2) - dividerWidth / 2);
        topRight.addPoint(new Point(size, (size / 2) - dividerWidth / 2));
        topRight.lineTo(0, (size / 2) - dividerWidth / 2);
        topRight.addPoint(new Point(0, (size / 2) - dividerWidth / 2));
        topRight.close();
        CustomImageView topRImage = new CustomImageView(context, topRight, size, size / 2, 0, 0, 0);
        container.addView(topRImage, new RelativeLayout.LayoutParams(size, size / 2));

        //BOTTOM LEFT PART
        PointPath bottomRightTriangle = new PointPath();
        // In the container this square spans (0,504) to (496,1000). The top inset of 4 plus the
        // 500 margin leaves an 8 px gap below the top cell.
        bottomRightTriangle.moveTo(0, dividerWidth / 2);
        bottomRightTriangle.addPoint(new Point(0, dividerWidth / 2));
        bottomRightTriangle.lineTo((size / 2) - dividerWidth / 2, dividerWidth / 2);
        bottomRightTriangle.addPoint(new Point((size / 2) - dividerWidth / 2, dividerWidth / 2));
        bottomRightTriangle.lineTo((size / 2) - dividerWidth / 2, size / 2);
        bottomRightTriangle.addPoint(new Point((size / 2) - dividerWidth / 2, size / 2));
        bottomRightTriangle.lineTo(0, size / 2);
        bottomRightTriangle.addPoint(new Point(0, size / 2));
        bottomRightTriangle.close();
        CustomImageView bottomRTriagleImage = new CustomImageView(context, bottomRightTriangle, size / 2, size / 2, 1, 0, size / 2);
        RelativeLayout.LayoutParams bottomRTriangleParam = new RelativeLayout.LayoutParams(size / 2, size / 2);
        bottomRTriangleParam.setMargins(0, (size / 2), 0, 0);
        container.addView(bottomRTriagleImage, bottomRTriangleParam);

        //BOTTOM RIGHT PART
        PointPath bottomLeftTriangle = new PointPath();
        // Inset on the top and left only. Placed at (500,500), it covers (504,504) to (1000,1000),
        // giving an 8 px gap to both neighbours.
        bottomLeftTriangle.moveTo(dividerWidth / 2, dividerWidth / 2);
        bottomLeftTriangle.addPoint(new Point(dividerWidth / 2, dividerWidth / 2));
        bottomLeftTriangle.lineTo(size / 2, dividerWidth / 2);
        bottomLeftTriangle.addPoint(new Point(size / 2, dividerWidth / 2));
        bottomLeftTriangle.lineTo(size / 2, size / 2);
        bottomLeftTriangle.addPoint(new Point(size / 2, size / 2));
        bottomLeftTriangle.lineTo(dividerWidth / 2, size / 2);
        bottomLeftTriangle.addPoint(new Point(dividerWidth / 2, size / 2));
        bottomLeftTriangle.close();
        // The last two arguments repeat the left and top margins set below.
        CustomImageView bottomLTriagleImage = new CustomImageView(context, bottomLeftTriangle, size / 2, size / 2, 2, (size / 2), size / 2);
        RelativeLayout.LayoutParams bottomLTriangleParam = new RelativeLayout.LayoutParams(size / 2, size / 2);
        bottomLTriangleParam.setMargins(size / 2, size / 2, 0, 0);
        container.addView(bottomLTriagleImage, bottomLTriangleParam);

        // Runs after the three cells are added; a second buildLayout call would add three more
        // views.
        ImageLoader.getInstance().setLayout(container);
    }
}
