/*
 * Fills the container with one square cell covering the whole size × size area, outlined along the
 * container border with no gap trimmed, then passes the container to the ImageLoader singleton.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class SingleCellLayout {

    private Context context;

    private RelativeLayout container;

    private int size;

    public SingleCellLayout(Context context, RelativeLayout container, int size){
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build(){
        PointPath path1 = new PointPath();
        // No DensityUtil spacing is used here because the single cell has no neighbours; each
        // corner is still given both to the path call and to addPoint.
        path1.moveTo(0f, 0f);

        path1.addPoint(new Point(0, 0));
        path1.lineTo(size,  0);
        path1.addPoint(new Point(size, 0));
        path1.lineTo(size, size);
        path1.addPoint(new Point(size, size));
        path1.lineTo(0, size);
        path1.addPoint(new Point (0, size));

        path1.close();
        // Order 0 with offsets 0 and 0, matching a view added with no margins at the container's
        // top left.
        CustomImageView cellImage1 = new CustomImageView(context, path1, size,  size, 0, 0, 0);

        container.addView(cellImage1, new RelativeLayout.LayoutParams(size, size));

        // This is called after the only addView; calling build() twice leaves two overlapping
        // cells.
        ImageLoader.getInstance().setLayout(container);
    }

}
