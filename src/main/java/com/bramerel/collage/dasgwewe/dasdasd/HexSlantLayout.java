/*
 * Builds one six-sided image tile with a pointed top and bottom and vertical sides, adds it to the
 * container as a single CustomImageView offset by margins, then hands the container to the shared
 * ImageLoader. Only size drives the geometry; the constructor just stores its arguments for
 * buildTiles.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;

public class HexSlantLayout {

    private Context context;

    private RelativeLayout container;

    private int size;

    public HexSlantLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildTiles() {
        PointPath tile = new PointPath();
        // The slant height is ((size / 4) / 3) × 2, with integer division at each step. For size
        // 800 that is 66 × 2 = 132, giving vertices (300,0), (600,132), (600,532), (300,664),
        // (0,532) and (0,132). These lie in a 600 by 664 view.
        tile.moveTo((this.size / 8) * 3, 0.0f);
        tile.addPoint(new Point((this.size / 8) * 3, 0));
        tile.lineTo((this.size / 8) * 6, ((this.size / 4) / 3) * 2.0f);
        tile.addPoint(new Point((this.size / 8) * 6, ((this.size / 4) / 3) * 2));
        tile.lineTo((this.size / 8) * 6, (((this.size / 4) / 3) * 2)+ ((this.size / 4) * 2));
        tile.addPoint(new Point((this.size / 8) * 6, (((this.size / 4) / 3) * 2) + ((this.size / 4) * 2)));
        tile.lineTo((this.size / 8) * 3, (((this.size / 4) / 3) * 4)+ ((this.size / 4) * 2));
        tile.addPoint(new Point((this.size / 8) * 3, (((this.size / 4) / 3) * 4) + ((this.size / 4) * 2)));
        tile.lineTo(0.0f, (((this.size / 4) / 3) * 2)+ ((this.size / 4) * 2));
        tile.addPoint(new Point(0, (((this.size / 4) / 3) * 2) + ((this.size / 4) * 2)));
        tile.lineTo(0.0f, ((this.size / 4) / 3) * 2);
        tile.addPoint(new Point(0, ((this.size / 4) / 3) * 2));
        tile.close();
        CustomImageView imageView = new CustomImageView(this.context, tile, (this.size / 8) * 6, (((this.size / 4) / 3) * 4) + ((this.size / 4) * 2), 0, this.size / 8, (this.size / 4) / 3);
        LayoutParams rlp = new LayoutParams((this.size / 8) * 6, (((this.size / 4) / 3) * 4) + ((this.size / 4) * 2));
        // Margins of size / 8 and (size / 4) / 3, which are 100 and 66 for size 800, repeat the
        // last two values passed to CustomImageView.
        rlp.setMargins(this.size / 8, (this.size / 4) / 3, 0, 0);
        this.container.addView(imageView, rlp);
        ImageLoader.getInstance().setLayout(this.container);
    }
}
