/*
 * Splits a square container into left and right halves with a vertical gap of dividerWidth between
 * them. buildLayout derives that gap from 8 dp, adds the left cell and then the right cell as
 * CustomImageViews clipped to their paths, and then passes the container to the ImageLoader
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

public class VerticalSplitLayout {
    private Context context;
    /**
     * Side of the square in pixels.
     */
    private int size;
    private RelativeLayout container;
    private int dividerWidth = 0;

    public VerticalSplitLayout(Context context, RelativeLayout container, int width) {
        this.context = context;
        this.container = container;
        this.size = width;
    }

    public void buildLayout() {
        dividerWidth = DensityUtil.dpToPx(context, 8.0f);
        //LEFT PART
        PointPath topRight = new PointPath();
        // For size 1000 and dividerWidth 8 this path covers (0,0) to (496,1000) in a 500 by 1000
        // view at the origin.
        topRight.moveTo(0, 0);
        topRight.addPoint(new Point(0, 0));
        topRight.lineTo((size / 2)  -dividerWidth/2, 0);
        topRight.addPoint(new Point((size / 2) - dividerWidth/2, 0));
        topRight.lineTo((size / 2) - dividerWidth/2, size);
        topRight.addPoint(new Point((size / 2) - dividerWidth/2, size));
        topRight.lineTo(0, size);
        topRight.addPoint(new Point(0, size));
        topRight.close();
        CustomImageView topRImage = new CustomImageView(context, topRight, size/2, size, 0, 0, 0);
        container.addView(topRImage, new RelativeLayout.LayoutParams(size/2, size));

        //RIGHT PART
        PointPath bottomRightTriangle = new PointPath();
        // With the 500 px left margin this rectangle spans x 504 to 1000, so the gap between the
        // cells runs from 496 to 504, exactly 8 px. For an odd size such as 1001, both halves are
        // 500 wide and the right one ends at x 1000.
        bottomRightTriangle.moveTo(dividerWidth/2, 0);
        bottomRightTriangle.addPoint(new Point(dividerWidth/2, 0));
        bottomRightTriangle.lineTo(size / 2, 0);
        bottomRightTriangle.addPoint(new Point(size / 2, 0));
        bottomRightTriangle.lineTo(size / 2, size);
        bottomRightTriangle.addPoint(new Point(size / 2, size));
        bottomRightTriangle.lineTo(dividerWidth/2, size);
        bottomRightTriangle.addPoint(new Point(dividerWidth/2, size));
        bottomRightTriangle.close();
        // The trailing size/2, 0 repeats the margins set below; change them together.
        CustomImageView bottomRTriagleImage = new CustomImageView(context, bottomRightTriangle, size/2, size, 1, size/2, 0);
        RelativeLayout.LayoutParams bottomRTriangleParam = new RelativeLayout.LayoutParams(size/2, size);
        bottomRTriangleParam.setMargins(size/2, 0, 0, 0);
        container.addView(bottomRTriagleImage, bottomRTriangleParam);

        // Runs after both cells are added.
        ImageLoader.getInstance().setLayout(container);
    }
}
