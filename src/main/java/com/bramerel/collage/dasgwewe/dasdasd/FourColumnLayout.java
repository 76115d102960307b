/*
 * Splits the container into four side-by-side, full-height rectangular image tiles separated by a
 * gap, then hands the container to the shared ImageLoader. buildTiles first converts 8dp to pixels
 * into gapPx. It then builds one PointPath per column in that view's own coordinates and wraps
 * each in a CustomImageView numbered 0 to 3 from left to right, added with a left margin equal to
 * its column offset. Each vertex is passed both to the path calls and, as an int Point, to
 * addPoint in the same order.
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

public class FourColumnLayout {

    private Context context;

    /**
     * Stays 0 until buildTiles sets it, which happens before any shape is built.
     */
    private int gapPx = 0;

    private RelativeLayout container;

    private int size;

    public FourColumnLayout(Context context, RelativeLayout container, int size) {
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
        // The first column's shape gives up gapPx / 2 on its right edge only, because nothing lies
        // to its left.
        tile.lineTo((this.size / 4) - (this.gapPx / 2), 0.0f);
        tile.addPoint(new Point((this.size / 4) - (this.gapPx / 2), 0));
        tile.lineTo((this.size / 4) - (this.gapPx / 2), this.size);
        tile.addPoint(new Point((this.size / 4) - (this.gapPx / 2), this.size));
        tile.lineTo(0.0f, this.size);
        tile.addPoint(new Point(0, this.size));
        tile.close();
        this.container.addView(new CustomImageView(this.context, tile, this.size / 4, this.size, 0, 0, 0), new LayoutParams(this.size / 4, this.size));
        tile = new PointPath();
        // Inner columns lose gapPx / 2 on both sides, so neighbours leave a full gap: for size 800
        // and a gapPx of 16, column 0 ends at x 192 and column 1's shape starts at 200 + 8 = 208.
        tile.moveTo(this.gapPx / 2, 0.0f);
        tile.addPoint(new Point(this.gapPx / 2, 0));
        tile.lineTo((this.size / 4) - (this.gapPx / 2), 0.0f);
        tile.addPoint(new Point((this.size / 4) - (this.gapPx / 2), 0));
        tile.lineTo((this.size / 4) - (this.gapPx / 2), this.size);
        tile.addPoint(new Point((this.size / 4) - (this.gapPx / 2), this.size));
        tile.lineTo(this.gapPx / 2, this.size);
        tile.addPoint(new Point(this.gapPx / 2, this.size));
        tile.close();
        CustomImageView imageView = new CustomImageView(this.context, tile, this.size / 4, this.size, 1, this.size / 4, 0);
        LayoutParams rlp = new LayoutParams(this.size / 4, this.size);
        // With no alignment rules a RelativeLayout child sits at the top-left corner, so the left
        // margin alone moves this view to its column.
        rlp.setMargins(this.size / 4, 0, 0, 0);
        this.container.addView(imageView, rlp);
        tile = new PointPath();
        tile.moveTo(this.gapPx / 2, 0.0f);
        tile.addPoint(new Point(this.gapPx / 2, 0));
        tile.lineTo((this.size / 4) - (this.gapPx / 2), 0.0f);
        tile.addPoint(new Point((this.size / 4) - (this.gapPx / 2), 0));
        tile.lineTo((this.size / 4) - (this.gapPx / 2), this.size);
        tile.addPoint(new Point((this.size / 4) - (this.gapPx / 2), this.size));
        tile.lineTo(this.gapPx / 2, this.size);
        tile.addPoint(new Point(this.gapPx / 2, this.size));
        tile.close();
        imageView = new CustomImageView(this.context, tile, this.size / 4, this.size, 2, (this.size / 4) * 2, 0);
        rlp = new LayoutParams(this.size / 4, this.size);
        rlp.setMargins((this.size / 4) * 2, 0, 0, 0);
        this.container.addView(imageView, rlp);
        tile = new PointPath();
        // The last column is trimmed only on its left; its right edge at 4 × (size / 4) falls up
        // to 3 pixels short of size when size is not a multiple of 4.
        tile.moveTo(this.gapPx / 2, 0.0f);
        tile.addPoint(new Point(this.gapPx / 2, 0));
        tile.lineTo(this.size / 4, 0.0f);
        tile.addPoint(new Point(this.size / 4, 0));
        tile.lineTo(this.size / 4, this.size);
        tile.addPoint(new Point(this.size / 4, this.size));
        tile.lineTo(this.gapPx / 2, this.size);
        tile.addPoint(new Point(this.gapPx / 2, this.size));
        tile.close();
        imageView = new CustomImageView(this.context, tile, this.size / 4, this.size, 3, (this.size / 4) * 3, 0);
        rlp = new LayoutParams(this.size / 4, this.size);
        rlp.setMargins((this.size / 4) * 3, 0, 0, 0);
        this.container.addView(imageView, rlp);
        // Called only after all four views are added, so the loader receives the container with
        // every tile in place.
        ImageLoader.getInstance().setLayout(this.container);
    }
}
