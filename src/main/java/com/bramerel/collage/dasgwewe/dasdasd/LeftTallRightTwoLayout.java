/*
 * Fills a square RelativeLayout with three clipped image cells: one full-height cell on the left
 * half and two stacked size/2 cells on the right half. build() converts an 8 dp gap to pixels,
 * traces each cell's outline as a PointPath in that cell's own coordinates, wraps it in a
 * CustomImageView and adds it in a box placed by margins. Edges that face another cell are pulled
 * in by spacing/2 and outer edges are not, so every seam is one spacing wide. The ImageLoader
 * singleton receives the container only after all cells are added.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.core.DensityUtil;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class LeftTallRightTwoLayout {

    private Context context;

    /**
     * size is the side of the square in pixels, fixed by the constructor; spacing stays 0 until
     * build() sets it.
     */
    private int size, spacing = 0;

    private RelativeLayout container;

    public LeftTallRightTwoLayout(Context context, RelativeLayout container, int size){
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build(){

        // Worked example: with size 1000 and spacing 24, the left outline ends at x 488, and the
        // right cells start 12 into a box placed at 500, which is x 512, so the seam is 24 pixels.
        spacing = DensityUtil.dpToPx(context, 8);

        PointPath path1 = new PointPath();
        path1.moveTo(0,  0);
        // Each corner is given twice, once to moveTo or lineTo and once to addPoint, so an edit
        // must change both to keep them in step.
        path1.addPoint(new Point(0, 0));
        path1.lineTo(size / 2 - spacing / 2, 0);
        path1.addPoint(new Point(size / 2 - spacing / 2, 0));
        path1.lineTo(size / 2 - spacing / 2, size);
        path1.addPoint(new Point(size / 2 - spacing / 2, size));
        path1.lineTo(0, size);
        path1.addPoint(new Point(0, size));
        path1.close();
        // The int after the box height is the cell's order (0, 1, 2 here), and the last two match
        // this view's left and top margins, which are 0 for this first cell.
        CustomImageView viewPath1 = new CustomImageView(context, path1, size / 2, size, 0, 0, 0);

        container.addView(viewPath1, new RelativeLayout.LayoutParams(size / 2, size));


        PointPath path2 = new PointPath();
        path2.moveTo(spacing / 2, 0);
        path2.addPoint(new Point(spacing / 2, 0));
        path2.lineTo(size / 2, 0);
        path2.addPoint(new Point(size / 2, 0));
        // Only the left and bottom edges are trimmed because the top and right edges lie on the
        // container border.
        path2.lineTo(size / 2, size / 2 - spacing / 2);
        path2.addPoint(new Point(size / 2, size / 2- spacing / 2));
        path2.lineTo(spacing / 2, size / 2 - spacing / 2);
        path2.addPoint(new Point(spacing / 2, size / 2 - spacing / 2));
        path2.close();
        CustomImageView viewPath2 = new CustomImageView(context, path2, size  / 2, size / 2, 1, size / 2, 0);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size / 2, size / 2);
        layoutParams2.setMargins(size / 2, 0, 0, 0);
        container.addView(viewPath2, layoutParams2);



        PointPath path3 = new PointPath();
        // The lower right cell is trimmed at its top and left, so the seam between the two right
        // cells is 12 + 12 = 24 with spacing 24.
        path3.moveTo(spacing / 2, spacing / 2);
        path3.addPoint(new Point(spacing / 2, spacing / 2));
        path3.lineTo(size / 2, spacing / 2);
        path3.addPoint(new Point(size / 2, spacing / 2));
        path3.lineTo(size / 2, size / 2);
        path3.addPoint(new Point(size / 2, size / 2));
        path3.lineTo(spacing / 2, size / 2);
        path3.addPoint(new Point(spacing / 2, size / 2));
        path3.close();
        CustomImageView viewPath3 = new CustomImageView(context, path3, size / 2, size / 2, 2, size / 2, size / 2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(size /2, size / 2);
        layoutParams3.setMargins(size /2, size /2, 0, 0);
        container.addView(viewPath3, layoutParams3);


        // Runs after every addView call; a second build() call adds another full set of cells,
        // since nothing is removed first.
        ImageLoader.getInstance().setLayout(container);

    }

}
