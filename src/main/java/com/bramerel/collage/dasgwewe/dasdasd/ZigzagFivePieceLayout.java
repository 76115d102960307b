/*
 * Divides the square container into two side-by-side pieces joined by a vertical zigzag seam; only
 * two views are built. Each piece's box is size/2+col wide and size tall. The seam swings col
 * pixels either side of the centre line, with vertices at heights size/8, 5·size/16, size/2,
 * 11·size/16 and 7·size/8. Each piece's edge is offset 0.7*gap from that seam, so the outlines
 * stay apart even though the two boxes overlap in a middle strip 2*col wide.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

/**
 * 之形锯齿分割的模板，即2张图
 */
public class ZigzagFivePieceLayout {

    /**
     * 图片间距
     */
    private float gap = 0;

    private int size;
    private Context context;
    private RelativeLayout container;

    public ZigzagFivePieceLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout() {

        gap = DensityUtil.dpToPx(context, 8);
        // Horizontal amplitude of the zigzag. It also widens both boxes so the outward swings stay
        // inside them.
        int col = DensityUtil.dpToPx(context, 20);

        //a图
        int size = this.size;
        PointPath path1 = new PointPath();
        path1.moveTo(0, 0);
        path1.addPoint(new Point(0, 0));
        // gap*1.7f-gap equals 0.7*gap. For size 800, gap 8 and col 20, the seam vertex here is at
        // x=394.4, and the next one swings to 374.4 at y=100.
        path1.lineTo(this.size/2 - (gap*1.7f-gap), 0);
        path1.addPoint(new Point((int) (this.size/2 - (gap*1.7f-gap)), 0));
        path1.lineTo(this.size/2 - col - (gap*1.7f-gap), size / 8);
        path1.addPoint(new Point((int) (this.size/2 - col - (gap*1.7f-gap)), size / 8));
        path1.lineTo(this.size/2 + col - (gap*1.7f-gap), size / 16 * 5);
        path1.addPoint(new Point((int) (this.size/2 + col - (gap*1.7f-gap)), size / 16 * 5));
        path1.lineTo(this.size/2 - col - (gap*1.7f-gap), size / 2);
        path1.addPoint(new Point((int) (this.size/2 - col - (gap*1.7f-gap)), size / 2));
        path1.lineTo(this.size/2 + col - (gap*1.7f-gap), size / 16 * 11);
        path1.addPoint(new Point((int) (this.size/2 + col - (gap*1.7f-gap)), size / 16 * 11));
        path1.lineTo(this.size/2 - col - (gap*1.7f-gap), size / 8 * 7);
        path1.addPoint(new Point((int) (this.size/2 - col - (gap*1.7f-gap)), size / 8 * 7));
        path1.lineTo(this.size/2 - (gap*1.7f-gap), size);
        path1.addPoint(new Point((int) (this.size/2 - (gap*1.7f-gap)), size));
        path1.lineTo(0, size);
        path1.addPoint(new Point(0, size));
        path1.close();

        // Box width size/2+col leaves room for the vertices that swing right of size/2 - 0.7*gap.
        CustomImageView ci1 = new CustomImageView(context, path1, this.size/2+col, size, 0, 0, 0);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(this.size/2+col, size);
        container.addView(ci1,params1);



        //b图
        int bWidth = this.size/2+col;
        PointPath path2 = new PointPath();
        path2.moveTo(col+(gap*1.7f-gap), 0);
        path2.addPoint(new Point((int) (col+(gap*1.7f-gap)), 0));
        path2.lineTo(gap*1.7f-gap, size / 8);
        path2.addPoint(new Point((int) (gap*1.7f-gap), size / 8));
        path2.lineTo(col*2+(gap*1.7f-gap), size / 16 * 5);
        path2.addPoint(new Point((int) (col*2+(gap*1.7f-gap)), size / 16 * 5));
        path2.lineTo(gap*1.7f-gap, size / 2);
        path2.addPoint(new Point((int) (gap*1.7f-gap), size / 2));
        path2.lineTo(col*2+(gap*1.7f-gap), size / 16 * 11);
        path2.addPoint(new Point((int) (col*2+(gap*1.7f-gap)), size / 16 * 11));
        path2.lineTo(gap*1.7f-gap, size / 8 * 7);
        path2.addPoint(new Point((int) (gap*1.7f-gap), size / 8 * 7));
        path2.lineTo(col+(gap*1.7f-gap), size);
        path2.addPoint(new Point((int) (col+(gap*1.7f-gap)), size));
        // The outline closes along the full right edge of the box at bWidth, which is the
        // container's right border.
        path2.lineTo(bWidth, size);
        path2.addPoint(new Point(bWidth, size));
        path2.lineTo(bWidth, 0);
        path2.addPoint(new Point(bWidth, 0));
        path2.close();

        // These offsets equal the margins set below.
        CustomImageView ci2 = new CustomImageView(context, path2, bWidth, size, 1, this.size/2-col, 0);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(bWidth, size);
        params2.setMargins(this.size/2-col, 0, 0, 0);
        container.addView(ci2,params2);


        // Registers the container with the ImageLoader singleton once both views exist.
        ImageLoader.getInstance().setLayout(container);
    }
}
