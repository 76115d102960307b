/*
 * Splits the square container into three cells: a triangle on the left pointing at the centre, and
 * a top and a bottom piece that fill the rest of their half. The top and bottom pieces have
 * sloping left edges that run close to the triangle's sides. The horizontal border between them is
 * split gap/2 to each side. After the three views are added, the container goes to the ImageLoader
 * singleton.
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
 * 之形2序列排列的模板，即3张图
 */
public class ZigzagSplitLayout {

    /**
     * 图片间距
     */
    private float gap = 0;

    private int size;
    private Context context;
    private RelativeLayout container;

    public ZigzagSplitLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout() {

        gap = DensityUtil.dpToPx(context, 8);


        //左边路径
        PointPath path1 = new PointPath();
        // gap*1.7f - gap equals 0.7*gap. For size 800 and gap 8 the triangle runs from (0, 5.6) to
        // its apex at (394.4, 400) and back to (0, 794.4).
        path1.moveTo(0, gap*1.7f - gap);
        path1.addPoint(new Point(0, (int) (gap*1.7f - gap)));
        path1.lineTo(size/2 - 0.7f*gap, size/2);
        path1.addPoint(new Point((int) (size/2 - 0.7f*gap), size/2));
        path1.lineTo(0, size - (gap*1.7f - gap));
        path1.addPoint(new Point(0, (int) (size - (gap*1.7f - gap))));
        path1.close();

        // This box is the left half, while the top and bottom boxes are full width and overlap it;
        // only the outlines keep the cells apart.
        CustomImageView ci1 = new CustomImageView(context, path1, size/2, size, 0, 0, 0);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(size/2, size);
        container.addView(ci1,params1);



        //上边路径
        PointPath path2 = new PointPath();
        path2.moveTo(gap*1.7f - gap, 0);
        path2.addPoint(new Point((int) (gap*1.7f - gap), 0));
        path2.lineTo(size, 0);
        path2.addPoint(new Point(size, 0));
        path2.lineTo(size, size/2 - gap/2);
        path2.addPoint(new Point(size, (int) (size/2 - gap/2)));
        // The top piece's bottom edge sits at size/2 - gap/2, which is y=396 for size 800. It
        // starts at x=401.6, just right of the triangle's apex at 394.4.
        path2.lineTo(size/2 + 0.2f*gap, size/2 - gap/2);
        path2.addPoint(new Point((int) (size/2 + 0.2f*gap), (int) (size/2 - gap/2)));
        path2.close();

        CustomImageView ci2 = new CustomImageView(context, path2, size, size/2, 1, 0, 0);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(size, size/2);
        container.addView(ci2,params2);


        //下边路径
        PointPath path3 = new PointPath();
        // Local y=size/2 is the container's bottom edge, because this view is placed size/2 down.
        // Its upper edge at local gap/2 lands at y=404 for size 800, mirroring the top piece's
        // 396.
        path3.moveTo(gap*1.7f - gap, size/2);
        path3.addPoint(new Point((int) (gap*1.7f - gap), size/2));
        path3.lineTo(size/2 + 0.2f*gap, gap/2);
        path3.addPoint(new Point((int) (size/2 + 0.2f*gap), (int) (gap/2)));
        path3.lineTo(size, gap/2);
        path3.addPoint(new Point(size, (int) (gap/2)));
        path3.lineTo(size, size/2);
        path3.addPoint(new Point(size, size/2));
        path3.close();

        CustomImageView ci3 = new CustomImageView(context, path3, size, size/2, 2, 0, size/2);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(size, size/2);
        params3.setMargins(0, size/2, 0, 0);
        container.addView(ci3,params3);

        ImageLoader.getInstance().setLayout(container);
    }
}
