/*
 * Splits a square container of side size into three CustomImageView pieces: a top-left triangle, a
 * full-size diagonal band and a bottom-right triangle, separated by two parallel 45 degree cuts.
 * Each vertex goes to PointPath's moveTo or lineTo and, cast to int, to addPoint. The path is then
 * closed and given to a new view, and the views are added in order 0, 1, 2. Only then is the
 * container passed to the shared ImageLoader, and each build() call adds three more views.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class CenterCrossLayout {

    private Context context;
    private RelativeLayout container;
    private int size;
    /**
     * Zero until build() sets it, so the shapes get their gaps only inside build().
     */
    private int gap = 0;

    public CenterCrossLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void build() {
        gap = DensityUtil.dpToPx(context, 8.0F);
        PointPath pointPath;
        PointF p;
        //0
        pointPath = new PointPath();
        p = new PointF(0, 0);
        pointPath.moveTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        // 1.7f * gap - gap equals 0.7 * gap, which is 11.2 px for gap 16. Pulling each cut in by
        // 0.7 * gap on both axes leaves the facing edges 1.4 * gap / √2 apart, about 15.8 px.
        p = new PointF(size / 2 - (1.7f * gap - gap), 0);
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        p = new PointF(0, size / 2 - (1.7f * gap - gap));
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        pointPath.close();
        container.addView(new CustomImageView(context, pointPath, size / 2, size / 2, 0, 0, 0), new RelativeLayout.LayoutParams(size / 2, size / 2));
        //1
        pointPath = new PointPath();
        // For size 600 and gap 16 the band's six corners are (311.2, 0), (600, 0), (600, 288.8),
        // (288.8, 600), (0, 600) and (0, 311.2).
        p = new PointF(size / 2 + (1.7f * gap - gap), 0);
        pointPath.moveTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        p = new PointF(size, 0);
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        p = new PointF(size, size / 2 - (1.7f * gap - gap));
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        p = new PointF(size / 2 - (1.7f * gap - gap), size);
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        p = new PointF(0, size);
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        p = new PointF(0, size / 2 + (1.7f * gap - gap));
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        pointPath.close();
        // This box covers the whole container and both other boxes, so the pieces are told apart
        // only by their paths.
        container.addView(new CustomImageView(context, pointPath, size, size, 1, 0, 0), new RelativeLayout.LayoutParams(size, size));
        //2
        pointPath = new PointPath();
        // These coordinates are local to the box at (size / 2, size / 2). For size 600 and gap 16
        // they land at container points (311.2, 600), (600, 311.2) and (600, 600).
        p = new PointF(1.7f * gap - gap, size / 2);
        pointPath.moveTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        p = new PointF(size / 2, 1.7f * gap - gap);
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        p = new PointF(size / 2, size / 2);
        pointPath.lineTo(p.x, p.y);
        pointPath.addPoint(new Point((int) p.x, (int) p.y));
        pointPath.close();
        CustomImageView collageImg = new CustomImageView(context, pointPath, size / 2, size / 2, 2, size / 2, size / 2);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size / 2, size / 2);
        // Matches the offset passed as the constructor's last two arguments.
        layoutParams.setMargins(size / 2, size / 2, 0, 0);
        container.addView(collageImg, layoutParams);

        ImageLoader.getInstance().setLayout(container);
    }

}
