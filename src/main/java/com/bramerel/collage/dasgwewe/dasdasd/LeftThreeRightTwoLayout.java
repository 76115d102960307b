/*
 * Fills a square RelativeLayout with five clipped image cells: three rows down the left half, each
 * size/3 tall, and two size/2 squares on the right half. build() turns an 8 dp gap into pixels,
 * draws each cell's outline as a PointPath in the cell's own coordinates, and adds a
 * CustomImageView for it in a box positioned by margins. Edges that face another cell are pulled
 * in by spacing/2 and outer edges keep their full extent, so each seam is a full spacing wide.
 * Cells are numbered 0 to 4 in the order they are added, and the ImageLoader singleton gets the
 * container last.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.core.DensityUtil;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class LeftThreeRightTwoLayout {

    private Context context;

    private int size, spacing = 0;

    private RelativeLayout container;

    public LeftThreeRightTwoLayout(Context context, RelativeLayout container, int size){
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build(){
        // This must run before any outline is built, because the field is 0 until here and every
        // trimmed edge is computed from it.
        spacing = DensityUtil.dpToPx(context, 8);

        PointPath pptop = new PointPath();
        pptop.moveTo(0,  0);

        // Every corner goes both to the path call and to addPoint; keep the two lists identical
        // when changing a shape.
        pptop.addPoint(new Point(0, 0));
        pptop.lineTo(size / 2 - spacing / 2, 0);
        pptop.addPoint(new Point(size/ 2 - spacing / 2, 0));
        // The top left cell is trimmed on its right and bottom; with size 900 and spacing 24 its
        // outline spans x 0..438 and y 0..288.
        pptop.lineTo(size / 2 - spacing / 2, size / 3 - spacing / 2);
        pptop.addPoint(new Point(size / 2 - spacing / 2, size / 3 - spacing / 2));
        pptop.lineTo(0, size / 3 - spacing / 2);
        pptop.addPoint(new Point(0, size / 3 - spacing / 2));
        pptop.close();
        CustomImageView viewPathTop = new CustomImageView(context, pptop, size / 2, size / 3, 0, 0, 0);

        container.addView(viewPathTop, new RelativeLayout.LayoutParams(size / 2, size / 3));


        PointPath pptow = new PointPath();
        // The middle row is trimmed at top and bottom: y 12..288 inside a box at y 300, so with
        // size 900 it starts at 312, and both seams around it are 24 pixels.
        pptow.moveTo(0f, spacing / 2);
        pptow.addPoint(new Point(0, spacing / 2));
        pptow.lineTo(size/2 - spacing / 2, spacing / 2);
        pptow.addPoint(new Point(size/2 - spacing / 2, spacing / 2));
        pptow.lineTo(size / 2 - spacing / 2, size / 3 - spacing / 2);
        pptow.addPoint(new Point(size / 2 - spacing / 2, size / 3 - spacing / 2));
        pptow.lineTo(0, size / 3 - spacing / 2);
        pptow.addPoint(new Point(0, size / 3 - spacing / 2));
        pptow.close();
        CustomImageView viewPathTow = new CustomImageView(context, pptow, size / 2, size / 3, 1, 0, size / 3);

        RelativeLayout.LayoutParams layoutParamsTow = new RelativeLayout.LayoutParams(size / 2, size / 3);
        layoutParamsTow.setMargins(0, size / 3, 0, 0);
        container.addView(viewPathTow, layoutParamsTow);



        PointPath ppthr = new PointPath();
        ppthr.moveTo(0, spacing / 2);
        ppthr.addPoint(new Point(0, spacing / 2));
        ppthr.lineTo(size / 2 - spacing / 2, spacing / 2);
        ppthr.addPoint(new Point(size / 2 - spacing / 2, spacing / 2));
        // The bottom row keeps its full lower edge at size/3; because the divisions drop
        // remainders, with size 1000 the rows stop at 999, one pixel short of the container.
        ppthr.lineTo(size / 2 - spacing / 2, size / 3);
        ppthr.addPoint(new Point(size / 2 - spacing / 2, size / 3));
        ppthr.lineTo(0, size / 3);
        ppthr.addPoint(new Point(0, size / 3));
        ppthr.close();
        // size / 3 * 2 divides first, so it is twice the row height (666 for size 1000), which is
        // exactly where the middle row's box ends.
        CustomImageView viewPathThr = new CustomImageView(context, ppthr, size / 2, size / 3, 2, 0, size / 3 * 2);

        RelativeLayout.LayoutParams layoutParamsThr = new RelativeLayout.LayoutParams(size / 2, size / 3);
        layoutParamsThr.setMargins(0, size / 3 * 2, 0, 0);
        container.addView(viewPathThr, layoutParamsThr);


        PointPath rppi = new PointPath();
        // The upper right cell is trimmed on its left, facing the left column, and on its bottom;
        // the right column's seam sits at size/2 while the left column's seams sit at thirds.
        rppi.moveTo(spacing / 2, 0);
        rppi.addPoint(new Point(spacing / 2, 0));
        rppi.lineTo(size / 2, 0);
        rppi.addPoint(new Point(size / 2, 0));
        rppi.lineTo(size / 2, size / 2 - spacing / 2);
        rppi.addPoint(new Point(size / 2, size / 2 - spacing / 2));
        rppi.lineTo(spacing / 2, size / 2 - spacing / 2);
        rppi.addPoint(new Point(spacing / 2, size / 2 - spacing / 2));
        rppi.close();
        // Order 3, with the last two arguments matching the left margin of size/2 and top margin
        // of 0 set below.
        CustomImageView viewRppi = new CustomImageView(context, rppi, size / 2, size / 2, 3,  size / 2, 0);

        RelativeLayout.LayoutParams layoutParamsFive = new RelativeLayout.LayoutParams(size / 2, size / 2);
        layoutParamsFive.setMargins(size / 2, 0, 0, 0);
        container.addView(viewRppi, layoutParamsFive);


        PointPath rppo = new PointPath();
        // The lower right cell is trimmed on its left and top and keeps its right and bottom edges
        // on the border.
        rppo.moveTo(spacing / 2, spacing / 2);
        rppo.addPoint(new Point(spacing / 2, spacing / 2));
        rppo.lineTo(size / 2, spacing / 2);
        rppo.addPoint(new Point(size / 2, spacing / 2));
        rppo.lineTo(size / 2, size / 2);
        rppo.addPoint(new Point(size / 2, size / 2));
        rppo.lineTo(spacing / 2, size / 2);
        rppo.addPoint(new Point(spacing / 2, size / 2));
        rppo.close();
        CustomImageView viewRppo = new CustomImageView(context, rppo, size / 2, size / 2, 4, size / 2, size / 2);

        RelativeLayout.LayoutParams layoutParamsFour = new RelativeLayout.LayoutParams(size / 2, size / 2);
        layoutParamsFour.setMargins(size / 2, size / 2, 0, 0);
        container.addView(viewRppo, layoutParamsFour);



        // This is called once, after all five views are in the container; repeating build() stacks
        // a second set of cells.
        ImageLoader.getInstance().setLayout(container);

    }

}
