/*
 * Divides a square container into four L-shaped quadrant pieces around a centre square, each piece
 * kept one gap from its neighbours. apply derives the gap from 8 dp and builds five outlines in
 * turn. Each outline is traced into a PointPath with its integer corners recorded, then wrapped in
 * a size / 2 square CustomImageView. Each view is placed by margins that also go to
 * CustomImageView as its last two arguments. The centre square is added last and its edges sit one
 * gap inside the notches the L shapes leave; the container goes to the ImageLoader singleton after
 * all five views are added.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class GapFourGridLayout {

    private Context context;
    private RelativeLayout container;
    private int size;
    private float gap = 0;

    public GapFourGridLayout(Context context, RelativeLayout container, int size) {
        this.context = context;
        this.container = container;
        this.size = size;
    }

    public void apply() {

        // gap is a float here, so gap / 2 keeps halves (17 gives 8.5) while size / 2 and size / 4
        // use integer division; the figures below use size 600 and gap 16, giving 300, 150 and 8.
        gap = DensityUtil.dpToPx(context, 8);

        {
            PointPath pointPath = new PointPath();
            pointPath.moveTo(0, 0);
            // Top-left L runs (0,0), (292,0), (292,142), (142,142), (142,292), (0,292), leaving
            // out the inner-corner square from 142 to 300.
            pointPath.addPoint(new Point(0, 0));

            //Right line gap
            pointPath.lineTo(size / 2 - gap / 2, 0);
            pointPath.addPoint(new Point((int) (size / 2 - gap / 2), 0));

            pointPath.lineTo(size / 2 - gap / 2, size / 4 - gap / 2);
            pointPath.addPoint(new Point((int) (size / 2 - gap / 2), (int) (size / 4 - gap / 2)));

            //Ladder gap(right)
            pointPath.lineTo(size / 4 - gap / 2, size / 4 - gap / 2);
            pointPath.addPoint(new Point((int) (size / 4 - gap / 2), (int) (size / 4 - gap / 2)));

            pointPath.lineTo(size / 4 - gap / 2, size / 2 - gap / 2);
            pointPath.addPoint(new Point((int) (size / 4 - gap / 2), (int) (size / 2 - gap / 2)));


            //Bottom Line gap
            pointPath.lineTo(0, size / 2 - gap / 2);
            pointPath.addPoint(new Point(0, (int) (size / 2 - gap / 2)));

            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size / 2, size / 2, 0, 0, 0);
            container.addView(imageView, new RelativeLayout.LayoutParams(size / 2, size / 2));
        }


        {

            PointPath pointPath = new PointPath();
            // Top-right L in a view shifted 300 right: in container terms it spans (308,0) to
            // (600,292) with its notch below (458,142). Its left edge at 308 leaves a 16 px gap to
            // the top-left piece's edge at 292.
            pointPath.moveTo(gap / 2, 0);
            pointPath.addPoint(new Point((int) (gap / 2), 0));

            pointPath.lineTo(size / 2, 0);
            pointPath.addPoint(new Point(size / 2, 0));

            pointPath.lineTo(size / 2, size / 2 - gap / 2);
            pointPath.addPoint(new Point(size / 2, (int) (size / 2 - gap / 2)));


            pointPath.lineTo(size / 4 + gap / 2, size / 2 - gap / 2);
            pointPath.addPoint(new Point((int) (size / 4 + gap / 2), (int) (size / 2 - gap / 2)));

            pointPath.lineTo(size / 4 + gap / 2, size / 4 - gap / 2);
            pointPath.addPoint(new Point((int) (size / 4 + gap / 2), (int) (size / 4 - gap / 2)));

            pointPath.lineTo(gap / 2, size / 4 - gap / 2);
            pointPath.addPoint(new Point((int) (gap / 2), (int) (size / 4 - gap / 2)));


            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size / 2, size / 2, 1, size / 2, 0);
            RelativeLayout.LayoutParams parms1 = new RelativeLayout.LayoutParams(size / 2, size / 2);
            parms1.setMargins(size / 2, 0, 0, 0);
            container.addView(imageView, parms1);
        }


        {
            PointPath pointPath = new PointPath();
            // Bottom-left L in a view shifted 300 down spans container (0,308) to (292,600) with
            // its notch ending at (142,458). This puts its top one full gap below the top-left
            // piece.
            pointPath.moveTo(0, gap / 2);
            pointPath.addPoint(new Point(0, (int) (gap / 2)));


            pointPath.lineTo(size / 4 - gap / 2, gap / 2);
            pointPath.addPoint(new Point((int) (size / 4 - gap / 2), (int) (gap / 2)));


            pointPath.lineTo(size / 4 - gap / 2, size / 4 + gap / 2);
            pointPath.addPoint(new Point((int) (size / 4 - gap / 2), (int) (size / 4 + gap / 2)));

            pointPath.lineTo(size / 2 - gap / 2, size / 4 + gap / 2);
            pointPath.addPoint(new Point((int) (size / 2 - gap / 2), (int) (size / 4 + gap / 2)));


            pointPath.lineTo(size / 2 - gap / 2, size / 2);
            pointPath.addPoint(new Point((int) (size / 2 - gap / 2), size / 2));


            pointPath.lineTo(0, size / 2);
            pointPath.addPoint(new Point(0, size / 2));

            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size / 2, size / 2, 2, 0, size / 2);

            RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(size / 2, size / 2);
            parms2.setMargins(0, size / 2, 0, 0);
            container.addView(imageView, parms2);
        }


        {
            PointPath pointPath = new PointPath();
            // Bottom-right L, shifted 300 both ways, spans container (308,308) to (600,600) minus
            // the notch that ends at (458,458).
            pointPath.moveTo(size / 4 + gap / 2, gap / 2);
            pointPath.addPoint(new Point((int) (size / 4 + gap / 2), (int) (gap / 2)));


            pointPath.lineTo(size / 2, gap / 2);
            pointPath.addPoint(new Point(size / 2, (int) (gap / 2)));


            pointPath.lineTo(size / 2, size / 2);
            pointPath.addPoint(new Point(size / 2, (size / 2)));

            pointPath.lineTo(gap / 2, size / 2);
            pointPath.addPoint(new Point((int) (gap / 2), size / 2));


            pointPath.lineTo(gap / 2, size / 4 + gap / 2);
            pointPath.addPoint(new Point((int) (gap / 2), (int) (size / 4 + gap / 2)));

            pointPath.lineTo(size / 4 + gap / 2, size / 4 + gap / 2);
            pointPath.addPoint(new Point((int) (size / 4 + gap / 2), (int) (size / 4 + gap / 2)));

            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size / 2, size / 2, 3, size / 2, size / 2);

            RelativeLayout.LayoutParams parms3 = new RelativeLayout.LayoutParams(size / 2, size / 2);
            parms3.setMargins(size / 2, size / 2, 0, 0);
            container.addView(imageView, parms3);
        }


        {
            PointPath pointPath = new PointPath();
            // Centre square inset by half a gap inside a view placed at size / 4: container
            // (158,158) to (442,442), so each side stands 16 px from the notch edges at 142 and
            // 458.
            pointPath.moveTo(gap / 2, gap / 2);
            pointPath.addPoint(new Point((int) (gap / 2), (int) (gap / 2)));


            pointPath.lineTo(size / 2 - gap / 2, gap / 2);
            pointPath.addPoint(new Point((int) (size / 2 - gap / 2), (int) (gap / 2)));


            pointPath.lineTo(size / 2 - gap / 2, size / 2 - gap / 2);
            pointPath.addPoint(new Point((int) (size / 2 - gap / 2), (int) (size / 2 - gap / 2)));

            pointPath.lineTo(gap / 2, size / 2 - gap / 2);
            pointPath.addPoint(new Point((int) (gap / 2), (int) (size / 2 - gap / 2)));

            pointPath.close();
            CustomImageView imageView = new CustomImageView(context, pointPath,
                    size / 2, size / 2, 4, size / 4, size / 4);

            // The size / 4 margins centre this view over the four quadrant views; being added
            // after them, it is drawn on top.
            RelativeLayout.LayoutParams parms3 = new RelativeLayout.LayoutParams(size / 2, size / 2);
            parms3.setMargins(size / 4, size / 4, 0, 0);
            container.addView(imageView, parms3);
        }

        ImageLoader.getInstance().setLayout(container);
    }
}
