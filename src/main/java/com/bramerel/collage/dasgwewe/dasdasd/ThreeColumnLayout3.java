/*
 * Arranges five clipped image cells in a three-column square grid. The left and right columns are
 * each split into a top and a bottom half, and the middle column is one full-height cell.
 * buildLayout derives the gap from 8 dp and adds the cells in the order top left, bottom left,
 * middle, top right, bottom right, passing 0 to 4 as the fifth constructor argument; it then
 * passes the container to the ImageLoader singleton. Each path is inset by half the gap on the
 * sides that face a neighbour, so two facing insets add up to one full gap.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class ThreeColumnLayout3 {
    private Context context;
    /**
     * Side length in pixels; the grid uses size / 3 for column width and size / 2 for row height.
     */
    private int size;
    private RelativeLayout container;
    /**
     * Zero until buildLayout sets it.
     */
    private int dividerWidth = 0;

    public ThreeColumnLayout3(Context context, RelativeLayout toAdd, int width) {
        this.context = context;
        this.container = toAdd;
        this.size = width;
    }

    public void buildLayout() {
        dividerWidth = DensityUtil.dpToPx(context, 8.0f);

        PointPath topLeftSquare = new PointPath();
        // With size 900 and dividerWidth 8, columns are 300 wide and rows 450 high, and this cell
        // fills (0,0) to (296,446).
        topLeftSquare.moveTo(0, 0);
        topLeftSquare.addPoint(new Point(0, 0));
        topLeftSquare.lineTo((size / 3) - dividerWidth / 2, 0);
        topLeftSquare.addPoint(new Point((size / 3) - dividerWidth / 2, 0));
        topLeftSquare.lineTo((size / 3) - dividerWidth / 2, (size / 2) - dividerWidth / 2);
        topLeftSquare.addPoint(new Point((size / 3) - dividerWidth / 2, (size / 2) - dividerWidth / 2));
        topLeftSquare.lineTo(0, (size / 2) - dividerWidth / 2);
        topLeftSquare.addPoint(new Point(0, (size / 2) - dividerWidth / 2));
        topLeftSquare.close();
        CustomImageView topLeftSquareImage = new CustomImageView(context, topLeftSquare, size / 3, size / 2, 0, 0, 0);
        container.addView(topLeftSquareImage, new RelativeLayout.LayoutParams(size / 3, size / 2));

        PointPath bottomLeftSquare = new PointPath();
        // The view is offset 450 px down, so this cell covers y 454 to 900 in the container, 8 px
        // below the top-left cell.
        bottomLeftSquare.moveTo(0, dividerWidth / 2);
        bottomLeftSquare.addPoint(new Point(0, dividerWidth / 2));
        bottomLeftSquare.lineTo((size / 3) - dividerWidth / 2, dividerWidth / 2);
        bottomLeftSquare.addPoint(new Point((size / 3) - dividerWidth / 2, dividerWidth / 2));
        bottomLeftSquare.lineTo((size / 3) - dividerWidth / 2, (size / 2));
        bottomLeftSquare.addPoint(new Point((size / 3) - dividerWidth / 2, (size / 2)));
        bottomLeftSquare.lineTo(0, (size / 2));
        bottomLeftSquare.addPoint(new Point(0, (size / 2)));
        bottomLeftSquare.close();
        CustomImageView bottomLeftSquareImage = new CustomImageView(context, bottomLeftSquare, size / 3, size / 2, 1, 0, size / 2);
        RelativeLayout.LayoutParams bottomLeftSquareParam = new RelativeLayout.LayoutParams(size / 3, size / 2);
        bottomLeftSquareParam.setMargins(0, size / 2, 0, 0);
        container.addView(bottomLeftSquareImage, bottomLeftSquareParam);

        PointPath leftRectangle = new PointPath();
        // The middle column's view starts at x 300, so the path from (4,0) to (296,900) lands at x
        // 304 to 596. That leaves 8 px to the columns on each side.
        leftRectangle.moveTo(dividerWidth / 2, 0);
        leftRectangle.addPoint(new Point(dividerWidth / 2, 0));
        leftRectangle.lineTo(size / 3 - dividerWidth / 2, 0);
        leftRectangle.addPoint(new Point(size / 3 - dividerWidth / 2, 0));
        leftRectangle.lineTo(size / 3 - dividerWidth / 2, size);
        leftRectangle.addPoint(new Point(size / 3 - dividerWidth / 2, size));
        leftRectangle.lineTo(dividerWidth / 2, size);
        leftRectangle.addPoint(new Point(dividerWidth / 2, size));
        leftRectangle.close();
        CustomImageView leftRectangleImage = new CustomImageView(context, leftRectangle, size / 3, size, 2, size / 3, 0);
        RelativeLayout.LayoutParams leftRectangleParam = new RelativeLayout.LayoutParams(size / 3, size);
        leftRectangleParam.setMargins(size / 3, 0, 0, 0);
        container.addView(leftRectangleImage, leftRectangleParam);

        PointPath rightRectangle = new PointPath();
        rightRectangle.moveTo(dividerWidth / 2, 0);
        rightRectangle.addPoint(new Point(dividerWidth / 2, 0));
        // There is no right inset because this column meets the container's right edge.
        rightRectangle.lineTo(size / 3, 0);
        rightRectangle.addPoint(new Point(size / 3, 0));
        rightRectangle.lineTo(size / 3, size / 2 - dividerWidth / 2);
        rightRectangle.addPoint(new Point(size / 3, size / 2 - dividerWidth / 2));
        rightRectangle.lineTo(dividerWidth / 2, size / 2 - dividerWidth / 2);
        rightRectangle.addPoint(new Point(dividerWidth / 2, size / 2 - dividerWidth / 2));
        rightRectangle.close();
        // Both size / 3 * 2 here and (size / 3) * 2 below divide first. For size 1000 the column
        // therefore starts at 666 and, being 333 wide, ends at 999.
        CustomImageView rightRectangeImage = new CustomImageView(context, rightRectangle, size / 3, size / 2, 3, size / 3 * 2, 0);
        RelativeLayout.LayoutParams rightRectangleParam = new RelativeLayout.LayoutParams(size / 3, size / 2);
        rightRectangleParam.setMargins((size / 3) * 2, 0, 0, 0);
        container.addView(rightRectangeImage, rightRectangleParam);

        PointPath rightRectangle2 = new PointPath();
        // Inset by half a gap at the top and the left only; in the container this cell spans
        // (604,454) to (900,900) for size 900.
        rightRectangle2.moveTo(dividerWidth / 2, dividerWidth / 2);
        rightRectangle2.addPoint(new Point(dividerWidth / 2, dividerWidth / 2));
        rightRectangle2.lineTo(size / 3, dividerWidth / 2);
        rightRectangle2.addPoint(new Point(size / 3, dividerWidth / 2));
        rightRectangle2.lineTo(size / 3, size / 2);
        rightRectangle2.addPoint(new Point(size / 3, size / 2));
        rightRectangle2.lineTo(dividerWidth / 2, size / 2);
        rightRectangle2.addPoint(new Point(dividerWidth / 2, size / 2));
        rightRectangle2.close();
        CustomImageView rightRectangle2Image = new CustomImageView(context, rightRectangle2, size / 3, size / 2, 4, size / 3 * 2, size / 2);
        RelativeLayout.LayoutParams rightRectangle2Param = new RelativeLayout.LayoutParams(size / 3, size / 2);
        rightRectangle2Param.setMargins((size / 3) * 2, (size / 2), 0, 0);
        container.addView(rightRectangle2Image, rightRectangle2Param);

        // Runs after all five cells are added.
        ImageLoader.getInstance().setLayout(container);
    }

}
