/*
 * Splits a square of side size into five rectangular photo cells: three columns across the top
 * half and two halves across the bottom half. buildLayout converts the spacing to pixels, then for
 * each cell traces a rectangle as a PointPath, wraps it in a CustomImageView given the cell's
 * index and its left and top offset, and adds it to the container at that offset through margins.
 * The shared ImageLoader receives the container after all five views are added, and each call
 * appends a fresh set of five views.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class MixedGridCollageLayout {

	private Context context;
	private RelativeLayout container;
	/**
	 * Pixel width of the gap between neighbouring cells, split as spacing/2 on each side; it is 0
	 * until buildLayout sets it.
	 */
	private int spacing = 0;
	private int size; // hight width
	
	public MixedGridCollageLayout(Context context,RelativeLayout container, int size) {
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
		// Inner edges are pulled in by spacing/2 while outer edges touch the container; with size
		// 900 and spacing 16 this cell covers x 0 to 292 and y 0 to 442.
		linePath.lineTo(this.size / 3 - spacing / 2, 0);
		linePath.addPoint(new Point(this.size / 3 - spacing / 2, 0));
		linePath.lineTo(this.size / 3 - spacing / 2, this.size / 2 - spacing / 2);
		linePath.addPoint(new Point(this.size / 3 - spacing / 2, this.size / 2 - spacing / 2));
		linePath.lineTo(0, this.size / 2 - spacing / 2);
		linePath.addPoint(new Point(0, this.size / 2 - spacing / 2));
		linePath.close();
		CustomImageView imageView = new CustomImageView(context, linePath, this.size / 3, this.size / 2, 0, 0,0);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.size /3, this.size / 2);
		container.addView(imageView, params);

		PointPath linePath1 = new PointPath();
		// Both sides that face a neighbour are inset, so at offset 300 this cell spans 308 to 592,
		// leaving 16 pixels against each neighbour for size 900 and spacing 16.
		linePath1.moveTo(spacing / 2, 0f);
		linePath1.addPoint(new Point(spacing / 2, 0));
		linePath1.lineTo(this.size / 3- spacing / 2, 0);
		linePath1.addPoint(new Point(this.size / 3- spacing / 2, 0));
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
		linePath2.moveTo(spacing / 2, 0f);
		linePath2.addPoint(new Point(spacing / 2, 0));
		linePath2.lineTo(this.size / 3, 0);
		linePath2.addPoint(new Point(this.size / 3, 0));
		linePath2.lineTo(this.size / 3, this.size / 2- spacing / 2);
		linePath2.addPoint(new Point(this.size / 3, this.size / 2- spacing / 2));
		linePath2.lineTo(spacing / 2, this.size / 2- spacing / 2);
		linePath2.addPoint(new Point(spacing / 2, this.size / 2- spacing / 2));
		linePath2.close();
		// size / 3 * 2 divides first, so for size 1000 the offset is 666 and the three 333-wide
		// cells end at 999, one pixel short of the right edge.
		CustomImageView imageView2 = new CustomImageView(context, linePath2, this.size / 3, this.size / 2, 2, this.size / 3 * 2, 0);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(this.size /3, this.size / 2);
		params2.setMargins(this.size / 3 * 2, 0, 0, 0);
		container.addView(imageView2, params2);
		
		PointPath linePath3 = new PointPath();
		// Bottom cells inset their top by spacing/2, which with the top row's spacing/2 leaves one
		// full spacing between the rows; an odd spacing such as 17 gives halves of 8 and a
		// 16-pixel gap.
		linePath3.moveTo(0f, spacing / 2);
		linePath3.addPoint(new Point(0, spacing / 2));
		linePath3.lineTo(this.size  / 2 - spacing / 2, spacing / 2);
		linePath3.addPoint(new Point(this.size / 2 - spacing / 2, spacing / 2));
		linePath3.lineTo(this.size / 2- spacing / 2, this.size / 2);
		linePath3.addPoint(new Point(this.size / 2- spacing / 2, this.size / 2));
		linePath3.lineTo(0f, this.size / 2);
		linePath3.addPoint(new Point(0, this.size / 2));
		linePath3.close();
		CustomImageView imageView3 = new CustomImageView(context, linePath3, this.size / 2, this.size / 2, 3, 0, this.size / 2);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(this.size /2, this.size / 2);
		params3.setMargins(0, this.size / 2, 0, 0);
		container.addView(imageView3, params3);

		PointPath linePath4 = new PointPath();
		linePath4.moveTo(spacing / 2, spacing / 2);
		linePath4.addPoint(new Point(spacing / 2, spacing / 2));
		linePath4.lineTo(this.size / 2, spacing / 2);
		linePath4.addPoint(new Point(this.size / 2, spacing / 2));
		linePath4.lineTo(this.size / 2, this.size / 2);
		linePath4.addPoint(new Point(this.size / 2, this.size / 2));
		linePath4.lineTo(spacing / 2, this.size / 2);
		linePath4.addPoint(new Point(spacing / 2, this.size / 2));
		linePath4.close();
		CustomImageView imageView4 = new CustomImageView(context, linePath4, this.size  / 2, this.size / 2, 4, this.size/2, this.size /2);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(this.size / 2, this.size / 2);
		params4.setMargins(this.size / 2, this.size / 2, 0, 0);
		container.addView(imageView4, params4);
		
		ImageLoader.getInstance().setLayout(container);
	}
}
