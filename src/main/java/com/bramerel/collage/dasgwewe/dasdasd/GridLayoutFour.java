/*
 * Splits a square container of side size into a two-by-two grid of equal cells. Each cell is a
 * CustomImageView clipped to its cell, pulled in by half the gap on every edge it shares with a
 * neighbour, so pictures are separated while the outer border stays flush. buildLayout builds each
 * path, attaches the view with its margins, and then passes the filled container to ImageLoader.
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
 * Creates no views until buildLayout runs; each call adds four more children to container and
 * removes none.
 */
public class GridLayoutFour {

    /**
     * Gap in pixels between neighbouring cells; it stays 0 until buildLayout sets it.
     */
    private int gap = 0;
    private Context context;
    private RelativeLayout container;
    private int size;

    public GridLayoutFour(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout(){
        // If this yields 16 px, each inner edge moves in by gap/2 = 8, leaving 8 + 8 = 16 px
        // between pictures.
        gap = DensityUtil.dpToPx(context, 8.0f);

        //block1
        PointPath clipPath = new PointPath();
        // Every vertex is both drawn into the path and recorded with addPoint, so the two calls
        // must change together.
        clipPath.moveTo(0, 0);
        clipPath.addPoint(new Point(0, 0));

        // Top-left cell: with size 1000 and gap 16 the clip spans 0..492 on both axes inside a 500
        // px view.
        clipPath.lineTo(size/2-gap/2, 0);
        clipPath.addPoint(new Point(size/2-gap/2, 0));

        clipPath.lineTo(size/2-gap/2, size/2-gap/2);
        clipPath.addPoint(new Point(size/2-gap/2, size/2-gap/2));

        clipPath.lineTo(0, size/2-gap/2);
        clipPath.addPoint(new Point(0, size/2-gap/2));
        clipPath.close();
        // The integer after the path counts 0..3 in the order cells are added; the last two repeat
        // the view's left and top margins.
        CustomImageView customImageView = new CustomImageView(context, clipPath, size/2, size/2, 0,0,0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size/2, size/2);
        container.addView(customImageView, layoutParams);

        //block2
        PointPath clipPath2 = new PointPath();
        // The inner left edge starts at gap/2 in the view's own coordinates, so at left margin 500
        // this cell shows 508..1000 of the container.
        clipPath2.moveTo(gap/2, 0);
        clipPath2.addPoint(new Point(gap/2, 0));

        clipPath2.lineTo(size/2, 0);
        clipPath2.addPoint(new Point(size/2, 0));

        clipPath2.lineTo(size/2, size/2-gap/2);
        clipPath2.addPoint(new Point(size/2, size/2-gap/2));

        clipPath2.lineTo(gap/2, size/2-gap/2);
        clipPath2.addPoint(new Point(gap/2, size/2-gap/2));
        clipPath2.close();
        CustomImageView customImageView2 = new CustomImageView(context, clipPath2, size/2, size/2, 1,size/2,0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(size/2, size/2);
        layoutParams2.setMargins(size/2,0,0,0);
        container.addView(customImageView2, layoutParams2);

        //block3
        PointPath clipPath3 = new PointPath();
        clipPath3.moveTo(0, gap/2);
        clipPath3.addPoint(new Point(0, gap/2));

        clipPath3.lineTo(size/2-gap/2, gap/2);
        clipPath3.addPoint(new Point(size/2-gap/2, gap/2));

        clipPath3.lineTo(size/2-gap/2, size/2);
        clipPath3.addPoint(new Point(size/2-gap/2, size/2));

        clipPath3.lineTo(0, size/2);
        clipPath3.addPoint(new Point(0, size/2));
        clipPath3.close();
        CustomImageView customImageView3 = new CustomImageView(context, clipPath3, size/2, size/2, 2,0, size/2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(size/2, size/2);
        layoutParams3.setMargins(0,size/2,0,0);
        container.addView(customImageView3, layoutParams3);

        //block4
        PointPath clipPath4 = new PointPath();
        clipPath4.moveTo(gap/2, gap/2);
        clipPath4.addPoint(new Point(gap/2, gap/2));

        clipPath4.lineTo(size/2, gap/2);
        clipPath4.addPoint(new Point(size/2, gap/2));

        clipPath4.lineTo(size/2, size/2);
        clipPath4.addPoint(new Point(size/2, size/2));

        clipPath4.lineTo(gap/2, size/2);
        clipPath4.addPoint(new Point(gap/2, size/2));
        clipPath4.close();
        CustomImageView customImageView4 = new CustomImageView(context, clipPath4, size/2, size/2, 3,size/2, size/2);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(size/2, size/2);
        layoutParams4.setMargins(size/2,size/2,0,0);
        container.addView(customImageView4, layoutParams4);

        // Runs only after all four views are attached. Integer halves drop pixels: size 1001
        // leaves the last column and row empty, and gap 15 gives 14 px between pictures.
        ImageLoader.getInstance().setLayout(container);
    }
}
