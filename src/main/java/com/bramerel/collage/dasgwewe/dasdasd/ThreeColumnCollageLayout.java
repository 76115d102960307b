/*
 * Splits a square of side size into five rectangular photo cells: one full-height column on the
 * left and two columns on the right, each split into a top and a bottom half. buildLayout traces
 * each cell as a PointPath rectangle, wraps it in a CustomImageView with its index and its left
 * and top offset, adds it at that offset through margins, and hands the container to the shared
 * ImageLoader last. Indexes go down each column before moving right, so 1 and 2 form the middle
 * column and 3 and 4 the right one.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class ThreeColumnCollageLayout {

	private Context context;
	private RelativeLayout container;
	/**
	 * Gap in pixels between cells, 0 until buildLayout converts 8 dp; neighbouring cells each give
	 * up spacing/2 of it.
	 */
	private int spacing = 0;
	private int size; // hight width
	
	public ThreeColumnCollageLayout(Context context,RelativeLayout container, int size) {
		this.context = context;
		this.container = container;
		this.size = size;
	}
	
	/**
	 * Builds the collage.
	 */
	public void buildLayout() {
		spacing = DensityUtil.dpToPx(context, 8.0f);
		
		PointPath linePath = new PointPath();
		linePath.moveTo(0f, 0f);
		linePath.addPoint(new Point(0, 0));
		linePath.lineTo(this.size / 3 - spacing / 2, 0);
		linePath.addPoint(new Point(this.size / 3 - spacing / 2, 0));
		// The left cell touches the left, top and bottom edges and only trims its right side; with
		// size 900 and spacing 16 it covers x 0 to 292 over the full height.
		linePath.lineTo(this.size / 3 - spacing / 2, this.size);
		linePath.addPoint(new Point(this.size / 3 - spacing / 2, this.size));
		linePath.lineTo(0, this.size);
		linePath.addPoint(new Point(0, this.size));
		linePath.close();
		CustomImageView imageView = new CustomImageView(context, linePath, this.size / 3, this.size, 0, 0,0);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.size /3, this.size);
		container.addView(imageView, params);

		PointPath linePath1 = new PointPath();
		linePath1.moveTo(spacing / 2, 0f);
		linePath1.addPoint(new Point(spacing / 2, 0));
		linePath1.lineTo(this.size / 3- spacing / 2, 0);
		linePath1.addPoint(new Point(this.size / 3- spacing / 2, 0));
		// The middle column trims both sides and the edge it shares with the cell below, so for
		// size 900 and spacing 16 the top cell spans x 308 to 592 and y 0 to 442.
		linePath1.lineTo(this.size / 3- spacing / 2, this.size / 2- spacing / 2);
		linePath1.addPoint(new Point(this.size / 3- spacing / 2, this.size / 2- spacing / 2));
		linePath1.lineTo(spacing / 2, this.size / 2- spacing / 2);
		linePath1.addPoint(new Point(spacing / 2, this.size / 2- spacing / 2));
		linePath1.close();
		CustomImageView imageView1 = new CustomImageView(context, linePath1, this.size / 3, this.size / 2, 1, this.size / 3, 0);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(this.size /3, this.size / 2);
		params1.setMargins(this.size / 3, 0, 0, 0);
		container.addView(imageView1, params1);

		PointPath linePath2 = new PointPath();
		// The lower middle cell trims its top instead, starting at 458 in the container, which
		// leaves one spacing between the two halves.
		linePath2.moveTo(spacing / 2, spacing / 2);
		linePath2.addPoint(new Point(spacing / 2, spacing / 2));
		linePath2.lineTo(this.size / 3 - spacing / 2, spacing / 2);
		linePath2.addPoint(new Point(this.size / 3 - spacing / 2, spacing / 2));
		linePath2.lineTo(this.size / 3- spacing / 2, this.size / 2);
		linePath2.addPoint(new Point(this.size / 3- spacing / 2, this.size / 2));
		linePath2.lineTo(spacing / 2, this.size / 2);
		linePath2.addPoint(new Point(spacing / 2, this.size / 2));
		linePath2.close();
		CustomImageView imageView2 = new CustomImageView(context, linePath2, this.size / 3, this.size / 2, 2, this.size / 3, this.size / 2);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(this.size /3, this.size / 2);
		params2.setMargins(this.size / 3, this.size / 2, 0, 0);
		container.addView(imageView2, params2);
		
		PointPath linePath3 = new PointPath();
		linePath3.moveTo(spacing / 2, 0f);
		linePath3.addPoint(new Point(spacing / 2, 0));
		// The right column trims only its left side and runs to size/3, with size / 3 * 2 computed
		// as (size / 3) * 2, so for size 900 it spans 608 to 900, while for size 1000 it ends at
		// 999.
		linePath3.lineTo(this.size / 3, 0);
		linePath3.addPoint(new Point(this.size / 3, 0));
		linePath3.lineTo(this.size / 3, this.size / 2- spacing / 2);
		linePath3.addPoint(new Point(this.size / 3, this.size / 2- spacing / 2));
		linePath3.lineTo(spacing / 2, this.size / 2- spacing / 2);
		linePath3.addPoint(new Point(spacing / 2, this.size / 2- spacing / 2));
		linePath3.close();
		CustomImageView imageView3 = new CustomImageView(context, linePath3, this.size / 3, this.size / 2, 3, this.size / 3 * 2, 0);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(this.size /3, this.size / 2);
		params3.setMargins(this.size / 3 * 2, 0, 0, 0);
		container.addView(imageView3, params3);

		PointPath linePath4 = new PointPath();
		linePath4.moveTo(spacing / 2, spacing / 2);
		linePath4.addPoint(new Point(spacing / 2, spacing / 2));
		linePath4.lineTo(this.size / 3, spacing / 2);
		linePath4.addPoint(new Point(this.size / 3, spacing / 2));
		linePath4.lineTo(this.size / 3, this.size / 2);
		linePath4.addPoint(new Point(this.size / 3, this.size / 2));
		linePath4.lineTo(spacing / 2, this.size / 2);
		linePath4.addPoint(new Point(spacing / 2, this.size / 2));
		linePath4.close();
		CustomImageView imageView4 = new CustomImageView(context, linePath4, this.size / 3, this.size / 2, 4, this.size / 3* 2, this.size / 2);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(this.size /3, this.size / 2);
		params4.setMargins(this.size / 3 * 2, this.size / 2, 0, 0);
		container.addView(imageView4, params4);
		
		ImageLoader.getInstance().setLayout(container);
	}
}
