/*
 * Builds a single diamond-shaped image tile inside the given RelativeLayout, then hands the filled
 * container to the shared ImageLoader. buildTiles computes four vertices from size, records them
 * in a PointPath, wraps that path in one CustomImageView and places it with margins. The
 * constructor only stores its arguments, so nothing is added until buildTiles runs.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class DiamondLayout {

    private Context context;

    private RelativeLayout container;

    private int size;

    public DiamondLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildTiles() {
        PointPath tile = new PointPath();
        // Every coordinate divides by 8 first with integer division, so for size 800 the vertices
        // are (300,0), (600,300), (300,600) and (0,300) inside a 600 by 600 view.
        tile.moveTo((this.size / 8) * 3, 0.0f);
        tile.addPoint(new Point((this.size / 8) * 3, 0));
        tile.lineTo((this.size / 8) * 6, (this.size / 8) * 3);
        tile.addPoint(new Point((this.size / 8) * 6, (this.size / 8) * 3));
        tile.lineTo((this.size / 8) * 3, (this.size / 8) * 6);
        tile.addPoint(new Point((this.size / 8) * 3, (this.size / 8) * 6));
        tile.lineTo(0.0f, (this.size / 8) * 3);
        tile.addPoint(new Point(0, (this.size / 8) * 3));
        tile.close();
        // (size / 2) / 4 equals size / 8 for non-negative ints, so the view sits 100 in from the
        // top-left for size 800; the same offsets go to CustomImageView and to the margins.
        CustomImageView imageView = new CustomImageView(this.context, tile, (this.size / 8) * 6, (this.size / 8) * 6, 0, (this.size / 2) / 4, (this.size / 2) / 4);
        LayoutParams rlp = new LayoutParams((this.size / 8) * 6, (this.size / 8) * 6);
        rlp.setMargins((this.size / 2) / 4, (this.size / 2) / 4, 0, 0);
        this.container.addView(imageView, rlp);
        ImageLoader.getInstance().setLayout(this.container);
    }
}
