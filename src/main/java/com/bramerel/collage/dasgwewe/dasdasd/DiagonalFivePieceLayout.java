/*
 * Splits a square area of side `size` into five clipped photo cells: four corner quadrants with
 * the inner corner cut off on a diagonal, and a diamond in the middle. Each cell is a PointPath
 * outline paired with a CustomImageView of the same w×h box. That view is added to the container
 * with margins equal to the offsets given to the view. Every cutting line is inset from the shared
 * borders by fractions of gap, so a strip about gap pixels wide stays empty between neighbouring
 * cells. Once all five views are added, the container is passed to the ImageLoader singleton.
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
 * 四角和中间的布局
 */
public class DiagonalFivePieceLayout {

    /**
     * 图片间距
     */
    private float gap = 0;

    /**
     * Side length in pixels of the square area. Every box size, offset and vertex is derived from
     * it, mostly by integer division.
     */
    private int size;
    private Context context;
    private RelativeLayout container;

    public DiagonalFivePieceLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void buildLayout() {

        // Before this line gap is 0, and every vertex below depends on it, so the spacing only
        // exists once buildLayout runs.
        gap = DensityUtil.dpToPx(context, 8);


        // Each box is one quadrant. For size 800 both w and h are 400; an odd size loses a pixel
        // to truncation.
        int w = size/2;
        int h = size/2;


        //左上路径
        PointPath path1 = new PointPath();
        // Every vertex is given twice: as floats to the drawn path and as truncated ints to the
        // point list. The two must be edited together and in the same order.
        path1.moveTo(0, 0);
        path1.addPoint(new Point(0, 0));
        path1.lineTo(w - gap/2, 0);
        path1.addPoint(new Point((int) (w - gap/2), 0));
        // This is the diagonal cut. For size 800 and gap 8 it runs from (396, 198.4) to (198.4,
        // 396), on the line x+y=594.4. The diamond's top-left edge lies on x+y=605.6 in container
        // space, so about 7.9 px stays between them.
        path1.lineTo(w - gap/2, h/2 - 0.2f*gap);
        path1.addPoint(new Point((int) (w - gap/2), (int) (h/2 - 0.2f*gap)));
        path1.lineTo(w/2 - 0.2f*gap, h - gap/2);
        path1.addPoint(new Point((int) (w/2 - 0.2f*gap), (int) (h - gap/2)));
        path1.lineTo(0, h - gap/2);
        path1.addPoint(new Point(0, (int) (h - gap/2)));
        path1.close();

        CustomImageView ci1 = new CustomImageView(context, path1, w, h, 0, 0, 0);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(w, h);
        container.addView(ci1,params1);



        //右上路径
        PointPath path2 = new PointPath();
        path2.moveTo(gap/2, 0);
        path2.addPoint(new Point((int) (gap/2), 0));
        path2.lineTo(w, 0);
        path2.addPoint(new Point(w, 0));
        path2.lineTo(w, h - gap/2);
        path2.addPoint(new Point(w, (int) (h - gap/2)));
        path2.lineTo(w/2 + 0.2f*gap, h - gap/2);
        path2.addPoint(new Point((int) (w/2 + 0.2f*gap), (int) (h - gap/2)));
        path2.lineTo(gap/2, h/2 - 0.2f*gap);
        path2.addPoint(new Point((int) (gap/2), (int) (h/2 - 0.2f*gap)));
        path2.close();

        // The last two arguments equal the left and top margins set below. Keep them in step when
        // a cell is moved.
        CustomImageView ci2 = new CustomImageView(context, path2, w, h, 1, size/2, 0);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w, h);
        params2.setMargins(size/2, 0, 0, 0);
        container.addView(ci2,params2);



        //左下路径
        PointPath path3 = new PointPath();
        path3.moveTo(0, gap/2);
        path3.addPoint(new Point(0, (int) (gap/2)));
        path3.lineTo(w/2 - 0.2f*gap, gap/2);
        path3.addPoint(new Point((int) (w/2 - 0.2f*gap), (int) (gap/2)));
        path3.lineTo(w - gap/2, h/2 + 0.2f*gap);
        path3.addPoint(new Point((int) (w - gap/2), (int) (h/2 + 0.2f*gap)));
        path3.lineTo(w - gap/2, h);
        path3.addPoint(new Point((int) (w - gap/2), h));
        path3.lineTo(0, h);
        path3.addPoint(new Point(0, h));
        path3.close();

        CustomImageView ci3 = new CustomImageView(context, path3, w, h, 2, 0, size/2);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(w, h);
        params3.setMargins(0, size/2, 0, 0);
        container.addView(ci3,params3);




        //右下路径
        PointPath path4 = new PointPath();
        path4.moveTo(gap/2, h);
        path4.addPoint(new Point((int) (gap/2), h));
        path4.lineTo(gap/2, h/2 + 0.2f*gap);
        path4.addPoint(new Point((int) (gap/2), (int) (h/2 + 0.2f*gap)));
        path4.lineTo(w/2 + 0.2f*gap, gap/2);
        path4.addPoint(new Point((int) (w/2 + 0.2f*gap), (int) (gap/2)));
        path4.lineTo(w, gap/2);
        path4.addPoint(new Point(w, (int) (gap/2)));
        path4.lineTo(w, h);
        path4.addPoint(new Point(w, h));
        path4.close();

        CustomImageView ci4 = new CustomImageView(context, path4, w, h, 3, size/2, size/2);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(w, h);
        params4.setMargins(size/2, size/2, 0, 0);
        container.addView(ci4,params4);


        //中间
        PointPath path5 = new PointPath();
        // The diamond touches each side's midpoint of its w×h box, inset by 0.7*gap. Because the
        // box is offset by size/4, its centre coincides with the centre of the whole square.
        path5.moveTo(w/2, 0.7f*gap);
        path5.addPoint(new Point(w/2, (int) (0.7f*gap)));
        path5.lineTo(w - 0.7f*gap, h/2);
        path5.addPoint(new Point((int) (w - 0.7f*gap), h/2));
        path5.lineTo(w/2, h - 0.7f*gap);
        path5.addPoint(new Point(w/2, (int) (h - 0.7f*gap)));
        path5.lineTo(0.7f*gap, h/2);
        path5.addPoint(new Point((int) (0.7f*gap), h/2));
        path5.close();

        CustomImageView ci5 = new CustomImageView(context, path5, w, h, 4, size/4, size/4);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(w, h);
        // This view is added last, so it is drawn above the four corner views whose boxes it
        // overlaps.
        params5.setMargins(size/4, size/4, size/4, size/4);
        container.addView(ci5,params5);


        // Runs only after all five views are already in the container.
        ImageLoader.getInstance().setLayout(container);
    }
}
