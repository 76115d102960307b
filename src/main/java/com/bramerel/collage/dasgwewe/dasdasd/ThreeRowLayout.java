/*
 * Fills a square RelativeLayout with three full-width rows, each in a size/3-tall box. build()
 * turns an 8 dp gap into pixels, draws each row's outline as a PointPath in the row's own
 * coordinates, and adds a CustomImageView placed by a top margin of 0, size/3 or size/3 * 2. Edges
 * that face another row are pulled in by spacing/2, so each seam is one spacing wide. The
 * ImageLoader singleton receives the container only after the last row.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.core.DensityUtil;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class ThreeRowLayout {

    private Context context;

    private int size, spacing = 0;

    private RelativeLayout container;

    public ThreeRowLayout(Context context, RelativeLayout container, int size){
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build(){
        // The field is 0 until this line, so it must come before the outlines that use it.
        spacing = DensityUtil.dpToPx(context, 8);

        PointPath pptop = new PointPath();
        pptop.moveTo(0,  0);
        pptop.addPoint(new Point(0, 0));
        pptop.lineTo(size, 0);
        pptop.addPoint(new Point(size, 0));
        // The top row is trimmed only at its bottom; with size 900 and spacing 24 it ends at y
        // 288.
        pptop.lineTo(size, size / 3 - spacing / 2);
        pptop.addPoint(new Point(size, size / 3 - spacing / 2));
        pptop.lineTo(0, size / 3 - spacing / 2);
        pptop.addPoint(new Point(0, size / 3 - spacing / 2));
        pptop.close();
        CustomImageView viewPathTop = new CustomImageView(context, pptop, size, size / 3, 0, 0, 0);

        container.addView(viewPathTop, new RelativeLayout.LayoutParams(size, size / 3));


        PointPath pptow = new PointPath();
        // The middle row is trimmed at top and bottom, spanning y 12..288 in a box at 300, so both
        // seams around it are 24 pixels with size 900.
        pptow.moveTo(0f, spacing / 2);
        pptow.addPoint(new Point(0, spacing / 2));
        pptow.lineTo(size, spacing / 2);
        pptow.addPoint(new Point(size, spacing / 2));
        pptow.lineTo(size, size / 3 - spacing / 2);
        pptow.addPoint(new Point(size, size / 3 - spacing / 2));
        pptow.lineTo(0, size / 3 - spacing / 2);
        pptow.addPoint(new Point(0, size / 3 - spacing / 2));
        pptow.close();
        CustomImageView viewPathTow = new CustomImageView(context, pptow, size, size / 3, 1, 0, size / 3);

        RelativeLayout.LayoutParams layoutParamsTow = new RelativeLayout.LayoutParams(size, size / 3);
        layoutParamsTow.setMargins(0, size / 3, 0, 0);
        container.addView(viewPathTow, layoutParamsTow);



        PointPath ppthr = new PointPath();
        ppthr.moveTo(0, spacing / 2);
        ppthr.addPoint(new Point (0, spacing / 2));
        ppthr.lineTo(size, spacing / 2);
        ppthr.addPoint(new Point (size, spacing / 2));
        // The bottom row keeps its full lower edge at size/3; with size 1000 the three boxes end
        // at y 999, one pixel short of the container.
        ppthr.lineTo(size, size / 3);
        ppthr.addPoint(new Point(size, size / 3));
        ppthr.lineTo(0, size / 3);
        ppthr.addPoint(new Point(0, size / 3));

        ppthr.close();
        // size / 3 * 2 divides first, so for size 1000 it is 666, exactly where the middle row's
        // box ends.
        CustomImageView viewPathThr = new CustomImageView(context, ppthr, size, size / 3, 2, 0, size / 3 * 2);

        RelativeLayout.LayoutParams layoutParamsThr = new RelativeLayout.LayoutParams(size, size / 3);
        layoutParamsThr.setMargins(0, size / 3 * 2, 0, 0);
        container.addView(viewPathThr, layoutParamsThr);


        // This is called after all three rows are added; calling build() again stacks more rows.
        ImageLoader.getInstance().setLayout(container);

    }

}
