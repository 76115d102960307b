/*
 * Splits the container into three full-height columns, with the middle one cut into an upper and a
 * lower half, giving four rectangular image tiles separated by a gap derived from 8dp. The
 * container then goes to the shared ImageLoader. buildTiles computes gapPx first and builds each
 * tile as a PointPath in its view's own coordinates. Each becomes a CustomImageView numbered 0 to
 * 3: left, middle top, middle bottom, right. The last two CustomImageView arguments repeat the
 * view's left and top margins.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class ThreeColumnLayout {

    private Context context;

    /**
     * Stays 0 until buildTiles sets it, which happens before any shape is built.
     */
    private int gapPx = 0;

    private RelativeLayout container;

    private int size;

    public ThreeColumnLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildTiles() {
        // 8dp gap between the tiles
        this.gapPx = DensityUtil.dpToPx(this.context, 8.0f);
        PointPath tile = new PointPath();
        tile.moveTo(0.0f, 0.0f);
        tile.addPoint(new Point(0, 0));
        // The left column keeps its left edge at 0 and gives up gapPx / 2 on its right only.
        tile.lineTo((this.size / 3) - (this.gapPx / 2), 0.0f);
        tile.addPoint(new Point((this.size / 3) - (this.gapPx / 2), 0));
        tile.lineTo((this.size / 3) - (this.gapPx / 2), this.size);
        tile.addPoint(new Point((this.size / 3) - (this.gapPx / 2), this.size));
        tile.lineTo(0.0f, this.size);
        tile.addPoint(new Point(0, this.size));
        tile.close();
        this.container.addView(new CustomImageView(this.context, tile, this.size / 3, this.size, 0, 0, 0), new LayoutParams(this.size / 3, this.size));
        tile = new PointPath();
        tile.moveTo(this.gapPx / 2, 0.0f);
        tile.addPoint(new Point(this.gapPx / 2, 0));
        tile.lineTo((this.size / 3) - (this.gapPx / 2), 0.0f);
        tile.addPoint(new Point((this.size / 3) - (this.gapPx / 2), 0));
        // The middle top tile is trimmed by gapPx / 2 on both sides and at its bottom. With size
        // 600 and gapPx 16 it spans container x 208 to 392 and y 0 to 292, leaving 16 pixels to
        // the left column's edge at 192.
        tile.lineTo((this.size / 3) - (this.gapPx / 2), (this.size / 2) - (this.gapPx / 2));
        tile.addPoint(new Point((this.size / 3) - (this.gapPx / 2), (this.size / 2) - (this.gapPx / 2)));
        tile.lineTo(this.gapPx / 2, (this.size / 2) - (this.gapPx / 2));
        tile.addPoint(new Point(this.gapPx / 2, (this.size / 2) - (this.gapPx / 2)));
        tile.close();
        CustomImageView imageView = new CustomImageView(this.context, tile, this.size / 3, this.size / 2, 1, this.size / 3, 0);
        LayoutParams rlp = new LayoutParams(this.size / 3, this.size / 2);
        rlp.setMargins(this.size / 3, 0, 0, 0);
        this.container.addView(imageView, rlp);
        tile = new PointPath();
        // Placed at top margin size / 2, the lower tile starts at local y gapPx / 2, so the two
        // halves are a full gap apart: 292 to 308 in the example.
        tile.moveTo(this.gapPx / 2, this.gapPx / 2);
        tile.addPoint(new Point(this.gapPx / 2, this.gapPx / 2));
        tile.lineTo((this.size / 3) - (this.gapPx / 2), this.gapPx / 2);
        tile.addPoint(new Point((this.size / 3) - (this.gapPx / 2), this.gapPx / 2));
        tile.lineTo((this.size / 3) - (this.gapPx / 2), this.size / 2);
        tile.addPoint(new Point((this.size / 3) - (this.gapPx / 2), this.size / 2));
        tile.lineTo(this.gapPx / 2, this.size / 2);
        tile.addPoint(new Point(this.gapPx / 2, this.size / 2));
        tile.close();
        imageView = new CustomImageView(this.context, tile, this.size / 3, this.size / 2, 2, this.size / 3, this.size / 2);
        rlp = new LayoutParams(this.size / 3, this.size / 2);
        rlp.setMargins(this.size / 3, this.size / 2, 0, 0);
        this.container.addView(imageView, rlp);
        tile = new PointPath();
        tile.moveTo(this.gapPx / 2, 0.0f);
        tile.addPoint(new Point(this.gapPx / 2, 0));
        // The right column is trimmed only on its left, giving container x 408 to 600 in the
        // example. When size is not a multiple of 3, its right edge falls short of size by the
        // remainder.
        tile.lineTo(this.size / 3, 0.0f);
        tile.addPoint(new Point(this.size / 3, 0));
        tile.lineTo(this.size / 3, this.size);
        tile.addPoint(new Point(this.size / 3, this.size));
        tile.lineTo(this.gapPx / 2, this.size);
        tile.addPoint(new Point(this.gapPx / 2, this.size));
        tile.close();
        imageView = new CustomImageView(this.context, tile, this.size / 3, this.size, 3, (this.size / 3) * 2, 0);
        rlp = new LayoutParams(this.size / 3, this.size);
        rlp.setMargins((this.size / 3) * 2, 0, 0, 0);
        this.container.addView(imageView, rlp);
        ImageLoader.getInstance().setLayout(this.container);
    }
}
