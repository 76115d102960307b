/*
 * Builds a single downward-pointing triangular image tile, adds it to the container as one
 * CustomImageView offset by margins, then hands the container to the shared ImageLoader.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class TriangleLayout {

    private Context context;

    private RelativeLayout container;

    private int size;

    public TriangleLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildTiles() {
        PointPath tile = new PointPath();
        // For size 800, where size / 8 is 100, the vertices are (0,0), (600,0) and (300,600) in a
        // 600 by 600 view. Its margins of 100 leave equal space on both sides of an 800-wide area.
        tile.moveTo(0.0f, 0.0f);
        tile.addPoint(new Point(0, 0));
        tile.lineTo((this.size / 8) * 6, 0.0f);
        tile.addPoint(new Point((this.size / 8) * 6, 0));
        tile.lineTo((this.size / 8) * 3, (this.size / 8) * 6);
        tile.addPoint(new Point((this.size / 8) * 3, (this.size / 8) * 6));
        tile.close();
        CustomImageView imageView = new CustomImageView(this.context, tile, (this.size / 8) * 6, (this.size / 8) * 6, 0, this.size / 8, this.size / 8);
        LayoutParams rlp = new LayoutParams((this.size / 8) * 6, (this.size / 8) * 6);
        rlp.setMargins(this.size / 8, this.size / 8, 0, 0);
        this.container.addView(imageView, rlp);
        ImageLoader.getInstance().setLayout(this.container);
    }
}
