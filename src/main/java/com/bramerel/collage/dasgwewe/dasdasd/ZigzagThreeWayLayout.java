/*
 * Splits the square container into a left half and a right half, each with a notch cut into its
 * inner side, plus a pentagon centred in the space the notches leave. The two halves mirror each
 * other about x=size/2 and share one grid of size/12 steps. The pentagon sits in a csize square
 * offset by size/12*2, so its sides follow the notch edges with a margin of a few pixels. Views
 * are added left, right, then pentagon, and the container is then passed to the ImageLoader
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
 * 之形3序列排列的模板，即3张图
 */
public class ZigzagThreeWayLayout {

    /**
     * 图片间距
     */
    private float gap = 0;

    private int size;
    private Context context;
    private RelativeLayout container;

    public ZigzagThreeWayLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout() {

        gap = DensityUtil.dpToPx(context, 8);

        //a图
        PointPath path1 = new PointPath();
        path1.moveTo(0, 0);
        path1.addPoint(new Point(0, 0));
        path1.lineTo(size/2-gap/2, 0);
        path1.addPoint(new Point((int) (size/2-gap/2), 0));
        // Vertices use integer steps of size/2/6, which are exact only when size is a multiple of
        // 12. For size 1200 and gap 8 the notch runs from (596, 198.4) to (196, 500), then (396,
        // 1004), and back out to (596, 1004).
        path1.lineTo(size/2-gap/2, (size/2)/6 * 2 - 0.2f*gap);
        path1.addPoint(new Point((int) (size/2-gap/2), (int) ((size/2)/6 * 2 - 0.2f*gap)));
        path1.lineTo(size/2/6 * 2 - gap/2, size/2/6 * 5);
        path1.addPoint(new Point((int) (size/2/6 * 2 - gap/2), size/2/6 * 5));
        // The notch floor sits at size/12*10 + gap/2, which is 1004 for size 1200. The pentagon's
        // bottom is at 996, so exactly gap separates them.
        path1.lineTo(size/2/6 * 4 - gap/2, size/12 * 10 + gap/2);
        path1.addPoint(new Point((int) (size/2/6 * 4 - gap/2), (int) (size/12 * 10 + gap/2)));
        path1.lineTo(size/2 - gap/2, size/12 * 10 + gap/2);
        path1.addPoint(new Point((int) (size/2 - gap/2), (int) (size/12 * 10 + gap/2)));
        path1.lineTo(size/2 - gap/2, size);
        path1.addPoint(new Point((int) (size/2 - gap/2), size));
        path1.lineTo(0, size);
        path1.addPoint(new Point(0, size));
        path1.close();

        CustomImageView ci1 = new CustomImageView(context, path1, size/2, size, 0, 0, 0);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(size/2, size);
        container.addView(ci1,params1);



        //b图
        PointPath path2 = new PointPath();
        // The right half is traced from its top-left round its outer sides, then back up through
        // the notch. Its notch vertices mirror piece a's: for size 1200 they land at container x
        // 804, 1004 and 604, against a's 396, 196 and 596.
        path2.moveTo(gap/2, 0);
        path2.addPoint(new Point((int) (gap/2), 0));
        path2.lineTo(size/2, 0);
        path2.addPoint(new Point(size/2, 0));
        path2.lineTo(size/2, size);
        path2.addPoint(new Point(size/2, size));
        path2.lineTo(gap/2, size);
        path2.addPoint(new Point((int) (gap/2), size));
        path2.lineTo(gap/2, size/12 * 10 + gap/2);
        path2.addPoint(new Point((int) (gap/2), (int) (size/12 * 10 + gap/2)));
        path2.lineTo(size/2/6 * 2 + gap/2, size/12 * 10 + gap/2);
        path2.addPoint(new Point((int) (size/2/6 * 2 + gap/2), (int) (size/12 * 10 + gap/2)));
        path2.lineTo(size/2/6 * 4 + gap/2, size/2/6 * 5);
        path2.addPoint(new Point((int) (size/2/6 * 4 + gap/2), size/2/6 * 5));
        path2.lineTo(gap/2, (size/2)/6 * 2 - gap*0.2f);
        path2.addPoint(new Point((int) (gap/2), (int) ((size/2)/6 * 2 - gap*0.2f)));
        path2.close();

        CustomImageView ci2 = new CustomImageView(context, path2, size/2, size, 1, size/2, 0);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(size/2, size);
        params2.setMargins(size/2, 0, 0, 0);
        container.addView(ci2,params2);



        //c圖
        int csize = size / 12 * 8;
        PointPath path3 = new PointPath();
        // For size 1200 and gap 8 the pentagon's vertices in container space are (600, 205.6),
        // (994.4, 501.6), (796, 996), (404, 996) and (205.6, 501.6). Each lies a few pixels inside
        // the matching notch corner.
        path3.moveTo(csize/8 * 4, gap*0.7f);
        path3.addPoint(new Point(csize/8 * 4, (int) (gap*0.7f)));
        path3.lineTo(csize - (gap*1.7f-gap), csize/8 * 3 + gap*0.2f);
        path3.addPoint(new Point((int) (csize - (gap*1.7f-gap)), (int) (csize/8 * 3 + gap*0.2f)));
        path3.lineTo(csize/8 * 6 - gap/2, csize - gap/2);
        path3.addPoint(new Point((int) (csize/8 * 6 - gap/2), (int) (csize - gap/2)));
        path3.lineTo(csize/8 * 2 + gap/2, csize - gap/2);
        path3.addPoint(new Point((int) (csize/8 * 2 + gap/2), (int) (csize - gap/2)));
        path3.lineTo(gap*1.7f-gap, csize/8 * 3 + gap*0.2f);
        path3.addPoint(new Point((int) (gap*1.7f-gap), (int) (csize/8 * 3 + gap*0.2f)));
        path3.close();

        // These offsets equal the margins set below.
        CustomImageView ci3 = new CustomImageView(context, path3, csize, csize, 2, size/12*2, size/12*2);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(csize, csize);
        params3.setMargins(size/12*2, size/12*2, 0, 0);
        container.addView(ci3,params3);


        // Runs only after all three views have been added.
        ImageLoader.getInstance().setLayout(container);
    }
}
