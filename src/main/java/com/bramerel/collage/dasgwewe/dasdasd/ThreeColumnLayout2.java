/*
 * Fills a square RelativeLayout with three full-height columns, each in a size/3-wide box. build()
 * turns an 8 dp gap into pixels, draws each column's outline as a PointPath in its own
 * coordinates, and adds a CustomImageView placed by a left margin of 0, size/3 or size/3 * 2.
 * Sides that face another column are pulled in by spacing/2, so each seam is one spacing wide. The
 * ImageLoader singleton gets the container after all three columns are added.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.core.DensityUtil;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class ThreeColumnLayout2 {

    private Context context;

    private int size, spacing = 0;

    private RelativeLayout container;

    public ThreeColumnLayout2(Context context, RelativeLayout container, int size){
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build(){

        // Needed before any outline; the field starts at 0, and every inner edge is derived from
        // it.
        spacing = DensityUtil.dpToPx(context, 8);

        PointPath pptol = new PointPath();
        pptol.moveTo(0,  0);
        pptol.addPoint(new Point(0, 0));
        // The left column is trimmed only on its right; with size 900 and spacing 24 it spans x
        // 0..288.
        pptol.lineTo(size / 3 - spacing / 2, 0);
        pptol.addPoint(new Point(size / 3 - spacing / 2, 0));
        pptol.lineTo(size / 3 - spacing / 2, size);
        pptol.addPoint(new Point(size / 3 - spacing / 2, size));
        pptol.lineTo(0, size);
        pptol.addPoint(new Point(0, size));
        pptol.close();
        CustomImageView viewPathTopL = new CustomImageView(context, pptol, size / 3, size, 0, 0, 0);
        container.addView(viewPathTopL, new RelativeLayout.LayoutParams(size / 3, size));

        PointPath pptoc = new PointPath();
        // The centre column is trimmed on both sides: x 12..288 inside a box at 300, so it starts
        // at 312, and both seams are 24 pixels with size 900.
        pptoc.moveTo(spacing / 2, 0f);
        pptoc.addPoint(new Point(spacing / 2, 0));
        pptoc.lineTo(size/3 - spacing / 2, 0);
        pptoc.addPoint(new Point(size/3 - spacing / 2, 0));
        pptoc.lineTo(size / 3 - spacing / 2, size);
        pptoc.addPoint(new Point(size / 3 - spacing / 2, size));
        pptoc.lineTo(spacing / 2, size);
        pptoc.addPoint(new Point(spacing / 2, size));
        pptoc.close();
        CustomImageView viewPathTopC = new CustomImageView(context, pptoc, size / 3, size, 1, size / 3, 0);

        RelativeLayout.LayoutParams layoutParamsTopC = new RelativeLayout.LayoutParams(size / 3, size);
        layoutParamsTopC.setMargins(size / 3, 0, 0, 0);
        container.addView(viewPathTopC, layoutParamsTopC);


        PointPath pptor = new PointPath();
        pptor.moveTo(spacing / 2, 0);
        pptor.addPoint(new Point(spacing / 2, 0));
        // The right column keeps its full right edge at size/3; since divisions drop remainders,
        // with size 1000 it ends at 999, one pixel short of the container.
        pptor.lineTo(size / 3, 0);
        pptor.addPoint(new Point(size / 3, 0));
        pptor.lineTo(size / 3, size);
        pptor.addPoint(new Point(size / 3, size));
        pptor.lineTo(spacing / 2, size);
        pptor.addPoint(new Point(spacing / 2, size));
        pptor.close();
        // size / 3 * 2 divides first, giving twice the column width (666 for size 1000), which is
        // where the centre box ends.
        CustomImageView viewPathTopR = new CustomImageView(context, pptor, size / 3, size, 2, size / 3 * 2, 0);

        RelativeLayout.LayoutParams layoutParamsTopR = new RelativeLayout.LayoutParams(size / 3, size);
        layoutParamsTopR.setMargins(size / 3 * 2, 0, 0, 0);
        container.addView(viewPathTopR, layoutParamsTopR);


        // This follows all three addView calls; a repeated build() adds a second set of columns.
        ImageLoader.getInstance().setLayout(container);
    }
}
