/*
 * Places one six-sided image cell centred in a square layout of side size, then hands the layout
 * to the shared ImageLoader. Each vertex goes both to the path drawing call and to addPoint, so
 * the recorded point list matches the drawn outline. The view is built with the same width, height
 * and offsets that its layout params and margins use.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class CollageTemplateFive {

    private RelativeLayout layout;
    private Context context;
    private int size;

    public CollageTemplateFive(Context context, RelativeLayout layout, int size) {
        this.context = context;
        this.layout = layout;
        this.size = size;
    }

    /**
     * Expressions evaluate left to right with integer truncation. For size 1200 the unit
     * size/4*1/3 is 100, which gives vertices (200,0), (800,0), (1000,450), (800,900), (200,900)
     * and (0,450) inside a 1000 by 900 view set 100 in and 150 down.
     */
    public void fillLayout() {

        PointPath path = new PointPath();
        path.moveTo(size / 4 * 1 / 3 * 2, 0);
        path.addPoint(new Point(size / 4 * 1 / 3 * 2, 0));
        path.lineTo(size / 4 * 1 / 3 * 2 + size / 4 * 2, 0);
        path.addPoint(new Point(size / 4 * 1 / 3 * 2 + size / 4 * 2, 0));
        path.lineTo(size / 4 * 1 / 3 * 4 + size / 4 * 2, size / 8 * 3);
        path.addPoint(new Point(size / 4 * 1 / 3 * 4 + size / 4 * 2, size / 8 * 3));
        path.lineTo(size / 4 * 1/3 * 2 + size / 4 * 2, size / 8 * 6);
        path.addPoint(new Point(size / 4 * 1/3 * 2 + size / 4 * 2, size / 8 * 6));
        path.lineTo(size / 4 * 1/3 * 2, size / 8 * 6);
        path.addPoint(new Point(size / 4 * 1/3 * 2, size / 8 * 6));
        path.lineTo(0, size / 8 * 3);
        path.addPoint(new Point(0, size / 8 * 3));
        path.close();
        CustomImageView imageView = new CustomImageView(context, path, size / 4 * 1 / 3 * 4 + size / 4 * 2, size / 8 * 6, 0, size / 4 * 1 / 3, size / 8);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(size / 4 * 1 / 3 * 4 + size / 4 * 2, size / 8 * 6);
        relativeParams.setMargins(size / 4 * 1 / 3, size / 8, 0, 0);
        layout.addView(imageView, relativeParams);

        ImageLoader.getInstance().setLayout(layout);
    }
}
