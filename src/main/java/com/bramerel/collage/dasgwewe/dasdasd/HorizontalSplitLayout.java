/*
 * Splits a square container into a top and a bottom rectangle of equal height, with a horizontal
 * gap of dividerWidth between them. After construction, buildLayout derives the gap from 8 dp,
 * adds each cell as a CustomImageView clipped to its path, and then passes the container to the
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

public class HorizontalSplitLayout {
    private Context context;
    /**
     * Side of the square in pixels, used as both width and height.
     */
    private int size;
    private RelativeLayout container;
    private int dividerWidth = 0;

    public HorizontalSplitLayout(Context context, RelativeLayout container, int width) {
        this.context = context;
        this.container = container;
        this.size = width;
    }

    public void buildLayout() {
        // dividerWidth / 2 rounds down below, so an odd pixel value such as 9 gives insets of 4
        // and a gap of 8.
        dividerWidth = DensityUtil.dpToPx(context, 8.0f);
        //TOP PART
        PointPath topRight = new PointPath();
        // Each corner goes to both the drawing call and addPoint with matching coordinates. For
        // size 1000 and dividerWidth 8 the top cell fills (0,0) to (1000,496) of its 1000 by 500
        // view.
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

        //BOTTOM PART
        PointPath bottomRightTriangle = new PointPath();
        // Relative to its view, which sits 500 px down, this rectangle spans y 4 to 500. In the
        // container it covers 504 to 1000, so the gap runs from 496 to 504, exactly 8 px.
        bottomRightTriangle.moveTo(0, dividerWidth / 2);
        bottomRightTriangle.addPoint(new Point(0, dividerWidth / 2));
        bottomRightTriangle.lineTo(size, dividerWidth / 2);
        bottomRightTriangle.addPoint(new Point(size, dividerWidth / 2));
        bottomRightTriangle.lineTo(size, size / 2);
        bottomRightTriangle.addPoint(new Point(size, size / 2));
        bottomRightTriangle.lineTo(0, size / 2);
        bottomRightTriangle.addPoint(new Point(0, size / 2));
        bottomRightTriangle.close();
        // The last two arguments repeat the margins set below and must stay equal to them.
        CustomImageView bottomRTriagleImage = new CustomImageView(context, bottomRightTriangle, size, size / 2, 1, 0, size / 2);
        RelativeLayout.LayoutParams bottomRTriangleParam = new RelativeLayout.LayoutParams(size, size / 2);
        bottomRTriangleParam.setMargins(0, (size / 2), 0, 0);
        container.addView(bottomRTriagleImage, bottomRTriangleParam);

        // Runs once every cell has been added.
        ImageLoader.getInstance().setLayout(container);
    }
}
