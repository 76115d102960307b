/*
 * Places one triangular image cell in a square layout of side size and passes the layout to the
 * shared ImageLoader. Each vertex is given both to the path and to addPoint, so the recorded
 * points match the outline.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class CollageTemplateFour {

    private RelativeLayout layout;
    private Context context;
    private int size;

    public CollageTemplateFour(Context context, RelativeLayout layout, int size) {
        this.context = context;
        this.layout = layout;
        this.size = size;
    }

    /**
     * For size 800 the triangle runs (300,0), (600,600), (0,600) in a 600-pixel square view offset
     * 100 from the top and left. This puts its apex on the layout's vertical midline at x 400.
     */
    public void fillLayout() {

        PointPath path = new PointPath();
        path.moveTo(size / 8 * 3, 0);
        path.addPoint(new Point(size / 8 * 3, 0));
        path.lineTo(size / 8 * 6, size / 8 * 6);
        path.addPoint(new Point(size / 8 * 6, size / 8 * 6));
        path.lineTo(0, size / 8 * 6);
        path.addPoint(new Point(0, size / 8 * 6));
        path.close();
        CustomImageView imageView = new CustomImageView(context, path, size / 8 * 6, size / 8 * 6, 0, size / 8, size / 8);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(size / 8 * 6, size / 8 * 6);
        relativeParams.setMargins(size / 8, size / 8, 0, 0);
        layout.addView(imageView, relativeParams);

        ImageLoader.getInstance().setLayout(layout);
    }
}
