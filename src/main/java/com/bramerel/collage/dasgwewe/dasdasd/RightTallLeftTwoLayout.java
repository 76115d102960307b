/*
 * Fills a square RelativeLayout with three clipped image cells: two stacked size/2 cells on the
 * left half and one full-height cell on the right half, the mirror of the left-tall arrangement.
 * build() converts an 8 dp gap to pixels, traces each outline as a PointPath local to its cell,
 * wraps it in a CustomImageView and adds it in a box positioned by margins. Inner edges are pulled
 * in by spacing/2 so each seam is one spacing wide, and the ImageLoader singleton is handed the
 * container after the last cell.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.core.DensityUtil;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class RightTallLeftTwoLayout {

    private Context context;

    /**
     * spacing is 0 until build() assigns it; size is the square's side in pixels.
     */
    private int size, spacing = 0;

    private RelativeLayout container;

    public RightTallLeftTwoLayout(Context context, RelativeLayout container, int size){
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build(){

        // Worked example: with size 1000 and spacing 24 the upper left cell ends at y 488 and the
        // lower one starts at y 500 + 12 = 512, leaving a 24 pixel seam.
        spacing = DensityUtil.dpToPx(context, 8);

        PointPath path1 = new PointPath();
        path1.moveTo(0,  0);
        // Each corner is recorded twice, by the path call and by addPoint; both must change
        // together.
        path1.addPoint(new Point(0, 0));
        path1.lineTo(size / 2 - spacing / 2, 0);
        path1.addPoint(new Point(size / 2 - spacing / 2, 0));
        // The upper left cell is trimmed on its right and bottom, the two sides that face other
        // cells.
        path1.lineTo(size / 2 - spacing / 2, size / 2 - spacing / 2);
        path1.addPoint(new Point(size / 2 - spacing / 2, size / 2 - spacing / 2));
        path1.lineTo(0, size / 2 - spacing / 2);
        path1.addPoint(new Point(0, size / 2 - spacing / 2));
        path1.close();
        // The int after the box height is the cell's order, and the last two equal the view's
        // margins, both 0 for this cell.
        CustomImageView viewPath1 = new CustomImageView(context, path1, size / 2, size / 2, 0, 0, 0);

        container.addView(viewPath1, new RelativeLayout.LayoutParams(size / 2, size / 2));


        PointPath path2 = new PointPath();
        // The lower left cell is trimmed on its top and right and keeps its bottom edge at the
        // border.
        path2.moveTo(0, spacing / 2);
        path2.addPoint(new Point(0, spacing / 2));
        path2.lineTo(size / 2 - spacing / 2, spacing / 2);
        path2.addPoint(new Point(size / 2- spacing / 2, spacing / 2));
        path2.lineTo(size / 2 - spacing / 2, size / 2);
        path2.addPoint(new Point(size / 2 - spacing / 2, size / 2));
        path2.lineTo(0, size / 2);
        path2.addPoint(new Point(0, size / 2));
        path2.close();
        CustomImageView viewPath2 = new CustomImageView(context, path2, size /2, size / 2, 1, 0, size / 2);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size / 2, size / 2);
        layoutParams2.setMargins(0, size / 2, 0, 0);
        container.addView(viewPath2, layoutParams2);



        PointPath path3 = new PointPath();
        // The tall right cell is trimmed only on its left; it spans the full height, so its box is
        // size tall.
        path3.moveTo(spacing / 2, 0);
        path3.addPoint(new Point(spacing / 2, 0));
        path3.lineTo(size / 2, 0);
        path3.addPoint(new Point(size / 2, 0));
        path3.lineTo(size / 2, size);
        path3.addPoint(new Point(size / 2, size));
        path3.lineTo(spacing / 2, size);
        path3.addPoint(new Point(spacing / 2, size));
        path3.close();
        // Order 2, placed at x size/2 and y 0, matching the margins set below.
        CustomImageView viewPath3 = new CustomImageView(context, path3, size / 2, size, 2, size / 2, 0);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(size /2, size);
        layoutParams3.setMargins(size /2, 0, 0, 0);
        container.addView(viewPath3, layoutParams3);


        // This follows all three addView calls; a repeated build() adds more cells on top, since
        // none are removed.
        ImageLoader.getInstance().setLayout(container);

    }

}
