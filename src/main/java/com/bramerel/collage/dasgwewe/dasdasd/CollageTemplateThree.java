/*
 * Splits a square layout of side size into five image cells with slanted edges, then hands the
 * layout to the shared ImageLoader. Mirrored four-sided cells sit at the top-left and bottom-left,
 * five-sided cells fill the top-right and bottom-right, and a five-sided cell on the left points
 * rightward past the centre. Each view is placed by margins equal to the offsets passed to it.
 * Offsets of spacing/2, 0.7·spacing and 0.2·spacing keep facing edges apart.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class CollageTemplateThree {

    private RelativeLayout layout;
    private Context context;
    private int size;
    /**
     * Gap in pixels. It stays 0 until fillLayout derives it from 8 dp, and the slanted edges use
     * fractions of it.
     */
    private int spacing = 0;

    public CollageTemplateThree(Context context, RelativeLayout layout, int size) {
        this.context = context;
        this.layout = layout;
        this.size = size;
    }

    public void fillLayout() {
        // gap between neighbouring cells
        spacing = DensityUtil.dpToPx(context, 8.0F);

        // Worked example with size 1200 and spacing 24: the top-left cell in its 600 by 300 view
        // runs (0,0), (583.2,0), (395.2,188), (0,288).
        PointPath path = new PointPath();
        path.moveTo(0, 0);
        path.addPoint(new Point(0, 0));
        // spacing*1.7f - spacing is 0.7·spacing in float. lineTo takes the float, while the int
        // cast truncates the value given to addPoint, so a recorded point can sit up to a pixel
        // short of the drawn vertex.
        path.lineTo(size / 2 - (spacing*1.7f - spacing), 0);
        path.addPoint(new Point(
                (int) (size / 2 - (spacing*1.7f - spacing)), 0));
        path.lineTo(size / 6 * 2 - (0.2f * spacing), size / 6 - spacing / 2);
        path.addPoint(new Point((int)(size / 6 * 2 - (0.2f * spacing)),
                size / 6 - spacing / 2));
        path.lineTo(0, size / 4 - spacing / 2);
        path.addPoint(new Point(0, size / 4 - spacing / 2));
        path.close();
        CustomImageView imageView = new CustomImageView(context, path, size / 2, size / 4, 0, 0, 0);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(size / 2, size / 4);

        layout.addView(imageView, relativeParams);

        // Within the layout, this cell's slanted left edge runs from (616.8,0) to (416.8,200) for
        // size 1200, which keeps it right of the first cell's edge from (583.2,0) to (395.2,188).
        path = new PointPath();
        path.moveTo(size / 6 + (spacing*1.7f - spacing), 0);
        path.addPoint(new Point((int)(size / 6 + (spacing*1.7f - spacing)), 0));
        path.lineTo(size / 6 * 4, 0);
        path.addPoint(new Point(size / 6 * 4, 0));
        path.lineTo(size / 6 * 4, size / 2 - spacing / 2);
        path.addPoint(new Point(size / 6 * 4, size / 2 - spacing / 2));
        path.lineTo(size / 6 + size / 4 + 0.2f * spacing, size / 2 - spacing / 2);
        path.addPoint(new Point(
                (int) (size / 6 + size / 4 + 0.2f * spacing), size / 2
                - spacing / 2));
        path.lineTo(0.7f * spacing, size / 6);
        path.addPoint(new Point((int) (0.7f * spacing), size / 6));
        path.close();
        imageView = new CustomImageView(context, path, size / 6 + size / 2, size / 2, 1, size / 6 * 2,
                0);
        relativeParams = new RelativeLayout.LayoutParams(size / 6 + size / 2, size / 2);
        relativeParams.setMargins(size / 6 * 2, 0, 0, 0);
        layout.addView(imageView, relativeParams);

        // For size 1200 this pentagon's vertices land at (0,312), (400,212), (883.2,600),
        // (400,988) and (0,888) in the layout. Its top edge therefore stays about 24 pixels below
        // the first cell's lower edge.
        path = new PointPath();
        path.moveTo(0, size / 6 / 2 + spacing / 2);
        path.addPoint(new Point(0, size / 6 / 2 + spacing / 2));
        path.lineTo(size / 6 * 2, spacing / 2);
        path.addPoint(new Point(size / 6 * 2, spacing / 2));
        path.lineTo(size / 4 * 3 - 0.7f * spacing, size / 6 * 2);
        path.addPoint(new Point((int)(size / 4 * 3 - 0.7f * spacing), size / 6 * 2));
        path.lineTo(size / 6 * 2, size / 6 * 4 - spacing / 2);
        path.addPoint(new Point(size / 6 * 2, size / 6 * 4 - spacing / 2));
        path.lineTo(0, size / 4 * 2 + size / 6 / 2 - spacing / 2);
        path.addPoint(new Point(0, size / 4 * 2 + size / 6 / 2 - spacing / 2));
        path.close();
        imageView = new CustomImageView(context, path, size / 4 * 3, size / 6 * 4, 2, 0, size / 6);
        relativeParams = new RelativeLayout.LayoutParams(size / 4 * 3, size / 6 * 4);
        relativeParams.setMargins(0, size / 6, 0, 0);
        layout.addView(imageView, relativeParams);

        // For size 1200 this cell mirrors the first one top to bottom, inside a view placed at
        // 3·size/4.
        path = new PointPath();
        path.moveTo(0, spacing / 2);
        path.addPoint(new Point(0, spacing / 2));
        path.lineTo(size / 6 * 2 - 0.2f * spacing, size / 6 / 2 + spacing / 2);
        path.addPoint(new Point(
                (int) (size / 6 * 2 - 0.2f * spacing), size / 6 / 2 + spacing
                / 2));
        path.lineTo(size / 2 - (spacing*1.7f - spacing), size / 6 + size / 6 / 2);
        path.addPoint(new Point((int)(size / 2 - (spacing*1.7f - spacing)), size / 6
                + size / 6 / 2));
        path.lineTo(0, size / 6 + size / 6 / 2);
        path.addPoint(new Point(0, size / 6 + size / 6 / 2));
        path.close();
        imageView = new CustomImageView(context, path, size / 2, size / 4, 3, 0, size / 4 * 3);
        relativeParams = new RelativeLayout.LayoutParams(size / 2, size / 4);
        relativeParams.setMargins(0, size / 4 * 3, 0, 0);
        layout.addView(imageView, relativeParams);

        // For size 1200 this cell mirrors the top-right one about its view's horizontal midline,
        // inside a view placed size/2 down.
        path = new PointPath();
        path.moveTo(size / 6 + size / 4 + 0.2f * spacing, spacing / 2);
        path.addPoint(new Point(
                (int) (size / 6 + size / 4 + 0.2f * spacing), spacing / 2));
        path.lineTo(size / 6 * 4, spacing / 2);
        path.addPoint(new Point(size / 6 * 4, spacing / 2));
        path.lineTo(size / 6 * 4, size / 2);
        path.addPoint(new Point(size / 6 * 4, size / 2));
        path.lineTo(size / 6 + (spacing*1.7f - spacing), size / 2);
        path.addPoint(new Point((int)(size / 6 + (spacing*1.7f - spacing)), size / 2));
        path.lineTo(0.7f * spacing, size / 6 * 2);
        path.addPoint(new Point((int) (0.7f * spacing), size / 6 * 2));
        path.close();
        imageView = new CustomImageView(context, path, size / 6 + size / 2, size / 2, 4, size / 6 * 2,
                size / 2);
        relativeParams = new RelativeLayout.LayoutParams(size / 6 + size / 2, size / 2);
        relativeParams.setMargins(size / 6 * 2, size / 2, 0, 0);
        layout.addView(imageView, relativeParams);

        ImageLoader.getInstance().setLayout(layout);
    }
}
