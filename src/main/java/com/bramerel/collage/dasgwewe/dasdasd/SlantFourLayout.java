/*
 * Cuts the container into five image tiles with slanted edges: two across the top, one full-width
 * six-sided band across the middle, and two across the bottom, kept apart by a gap derived from
 * 8dp. The container then goes to the shared ImageLoader. buildTiles computes gapPx first, then
 * builds each tile as a PointPath in its view's own coordinates. Each tile is added as a
 * CustomImageView numbered 0 to 4, whose last two arguments repeat the view's margins. The views'
 * boxes overlap but the shapes inside them do not, and later views are drawn above earlier ones.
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

public class SlantFourLayout {

    private Context context;

    private int gapPx = 0;

    private RelativeLayout container;

    private int size;

    public SlantFourLayout(Context context, RelativeLayout container, int size) {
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
        // Worked for size 600 and gapPx 16, where size / 6 is 100: the top-left tile is (0,0),
        // (292,0), (292,96.8), (0,192), so its lower edge rises toward the centre.
        tile.lineTo((this.size / 2) - (this.gapPx / 2), 0.0f);
        tile.addPoint(new Point((this.size / 2) - (this.gapPx / 2), 0));
        tile.lineTo((this.size / 2) - (this.gapPx / 2), (this.size / 6) - (0.2f * this.gapPx));
        // Fractional coordinates go to the path as floats but are truncated by the (int) cast for
        // addPoint, so 96.8 is recorded as 96.
        tile.addPoint(new Point((this.size / 2) - (this.gapPx / 2), (int) ((this.size / 6) - (0.2f * this.gapPx))));
        tile.lineTo(0.0f, ((this.size / 6) * 2) - (this.gapPx / 2));
        tile.addPoint(new Point(0, ((this.size / 6) * 2) - (this.gapPx / 2)));
        tile.close();
        this.container.addView(new CustomImageView(this.context, tile, this.size / 2, (this.size / 6) * 2, 0, 0, 0), new RelativeLayout.LayoutParams(this.size / 2, (this.size / 6) * 2));
        tile = new PointPath();
        tile.moveTo(this.gapPx / 2, 0.0f);
        tile.addPoint(new Point(this.gapPx / 2, 0));
        tile.lineTo(this.size / 2, 0.0f);
        tile.addPoint(new Point(this.size / 2, 0));
        tile.lineTo(this.size / 2, ((this.size / 6) * 2) - (this.gapPx / 2));
        tile.addPoint(new Point(this.size / 2, ((this.size / 6) * 2) - (this.gapPx / 2)));
        // This tile mirrors the top-left one. Placed at x 300, its left corners sit at container x
        // 308, leaving a 16-pixel gap at the centre line.
        tile.lineTo(this.gapPx / 2, (this.size / 6) - (0.2f * this.gapPx));
        tile.addPoint(new Point(this.gapPx / 2, (int) ((this.size / 6) - (0.2f * this.gapPx))));
        tile.close();
        CustomImageView imageView = new CustomImageView(this.context, tile, this.size / 2, (this.size / 6) * 2, 1, this.size / 2, 0);
        LayoutParams rlp = new LayoutParams(this.size / 2, (this.size / 6) * 2);
        rlp.setMargins(this.size / 2, 0, 0, 0);
        this.container.addView(imageView, rlp);
        tile = new PointPath();
        // The band starts at top margin size / 6, so in the example its left corner at local y 108
        // lies at 208, 16 below the top-left tile's 192. Its peak at 0.7 × gapPx = 11.2 lies at
        // 111.2, 14.4 below the top tiles' 96.8 meeting point.
        tile.moveTo(0.0f, (this.size / 6) + (this.gapPx / 2));
        tile.addPoint(new Point(0, (this.size / 6) + (this.gapPx / 2)));
        tile.lineTo(this.size / 2, 0.7f * this.gapPx);
        tile.addPoint(new Point(this.size / 2, (int) (0.7f * this.gapPx)));
        tile.lineTo(this.size, (this.size / 6) + (this.gapPx / 2));
        tile.addPoint(new Point(this.size, (this.size / 6) + (this.gapPx / 2)));
        tile.lineTo(this.size, ((this.size / 6) * 3) - (this.gapPx / 2));
        tile.addPoint(new Point(this.size, ((this.size / 6) * 3) - (this.gapPx / 2)));
        tile.lineTo(this.size / 2, ((this.size / 6) * 4) - (0.7f * this.gapPx));
        tile.addPoint(new Point(this.size / 2, (int) (((this.size / 6) * 4) - (0.7f * this.gapPx))));
        tile.lineTo(0.0f, ((this.size / 6) * 3) - (this.gapPx / 2));
        tile.addPoint(new Point(0, ((this.size / 6) * 3) - (this.gapPx / 2)));
        tile.close();
        imageView = new CustomImageView(this.context, tile, this.size, (this.size / 6) * 4, 2, 0, this.size / 6);
        rlp = new LayoutParams(this.size, (this.size / 6) * 4);
        rlp.setMargins(0, this.size / 6, 0, 0);
        this.container.addView(imageView, rlp);
        tile = new PointPath();
        // The bottom tiles mirror the top ones. Placed at y 400, this tile's top-left corner at
        // local y 8 lies 16 below the band's lower-left corner at 392.
        tile.moveTo(0.0f, this.gapPx / 2);
        tile.addPoint(new Point(0, this.gapPx / 2));
        tile.lineTo((this.size / 2) - (this.gapPx / 2), (this.size / 6) + (0.2f * this.gapPx));
        tile.addPoint(new Point((this.size / 2) - (this.gapPx / 2), (int) ((this.size / 6) + (0.2f * this.gapPx))));
        tile.lineTo((this.size / 2) - (this.gapPx / 2), (this.size / 6) * 2);
        tile.addPoint(new Point((this.size / 2) - (this.gapPx / 2), (this.size / 6) * 2));
        tile.lineTo(0.0f, (this.size / 6) * 2);
        tile.addPoint(new Point(0, (this.size / 6) * 2));
        tile.close();
        imageView = new CustomImageView(this.context, tile, this.size / 2, (this.size / 6) * 2, 3, 0, (this.size / 6) * 4);
        rlp = new LayoutParams(this.size / 2, (this.size / 6) * 2);
        rlp.setMargins(0, (this.size / 6) * 4, 0, 0);
        this.container.addView(imageView, rlp);
        tile = new PointPath();
        tile.moveTo(this.gapPx / 2, (this.size / 6) + (0.2f * this.gapPx));
        tile.addPoint(new Point(this.gapPx / 2, (int) ((this.size / 6) + (0.2f * this.gapPx))));
        tile.lineTo(this.size / 2, this.gapPx / 2);
        tile.addPoint(new Point(this.size / 2, this.gapPx / 2));
        tile.lineTo(this.size / 2, (this.size / 6) * 2);
        tile.addPoint(new Point(this.size / 2, (this.size / 6) * 2));
        tile.lineTo(this.gapPx / 2, (this.size / 6) * 2);
        tile.addPoint(new Point(this.gapPx / 2, (this.size / 6) * 2));
        tile.close();
        imageView = new CustomImageView(this.context, tile, this.size / 2, (this.size / 6) * 2, 4, this.size / 2, (this.size / 6) * 4);
        rlp = new LayoutParams(this.size / 2, (this.size / 6) * 2);
        rlp.setMargins(this.size / 2, (this.size / 6) * 4, 0, 0);
        this.container.addView(imageView, rlp);
        ImageLoader.getInstance().setLayout(this.container);
    }
}
