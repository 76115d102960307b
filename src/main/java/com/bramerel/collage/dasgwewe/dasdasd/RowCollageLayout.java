/*
 * Splits a square of side size into four full-width horizontal strips, each size/4 tall, stacked
 * top to bottom. buildLayout traces each strip as a rectangle PointPath, wraps it in a
 * CustomImageView with the strip's index and its top offset, places it by top margin, and passes
 * the container to the shared ImageLoader once all four are added.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class RowCollageLayout {

	private Context context;
	private RelativeLayout container;
	/**
	 * Gap in pixels between strips, set by buildLayout from 8 dp; each side of a gap gives up
	 * spacing/2 of it.
	 */
	private int spacing = 0;
	private int size; // hight width
	
	public RowCollageLayout(Context context,RelativeLayout container, int size) {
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
		linePath.lineTo(this.size, 0);
		linePath.addPoint(new Point(this.size, 0));
		// The first strip keeps its top at 0 and only trims its bottom; with size 1000 and spacing
		// 16 it covers y 0 to 242.
		linePath.lineTo(this.size, this.size / 4 - spacing / 2);
		linePath.addPoint(new Point(this.size, this.size / 4 - spacing / 2));
		linePath.lineTo(0, this.size / 4 - spacing / 2);
		linePath.addPoint(new Point(0, this.size / 4 - spacing / 2));
		linePath.close();
		CustomImageView imageView = new CustomImageView(context, linePath, this.size, this.size / 4, 0, 0,0);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.size, this.size /4);
		container.addView(imageView, params);

		PointPath linePath1 = new PointPath();
		// Middle strips trim both top and bottom, so strip 1 at offset 250 covers 258 to 492,
		// leaving 16 pixels to each neighbour.
		linePath1.moveTo(0f, spacing / 2);
		linePath1.addPoint(new Point(0, spacing / 2));
		linePath1.lineTo(this.size, spacing / 2);
		linePath1.addPoint(new Point(this.size, spacing / 2));
		linePath1.lineTo(this.size, this.size / 4- spacing / 2);
		linePath1.addPoint(new Point(this.size, this.size / 4- spacing / 2));
		linePath1.lineTo(0f, this.size / 4- spacing / 2);
		linePath1.addPoint(new Point(0, this.size / 4- spacing / 2));
		linePath1.close();
		CustomImageView imageView1 = new CustomImageView(context, linePath1, this.size, this.size / 4, 1, 0, this.size / 4);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(this.size , this.size / 4);
		params1.setMargins(0, this.size / 4, 0, 0);
		container.addView(imageView1, params1);

		PointPath linePath2 = new PointPath();
		linePath2.moveTo(0f, spacing / 2);
		linePath2.addPoint(new Point(0, spacing / 2));
		linePath2.lineTo(this.size, spacing / 2);
		linePath2.addPoint(new Point(this.size, spacing / 2));
		linePath2.lineTo(this.size, this.size / 4- spacing / 2);
		linePath2.addPoint(new Point(this.size, this.size / 4- spacing / 2));
		linePath2.lineTo(0, this.size / 4- spacing / 2);
		linePath2.addPoint(new Point(0, this.size / 4 - spacing / 2));
		linePath2.close();
		// size / 4 * 2 divides first, so a size not divisible by 4 leaves the strips short of the
		// bottom: for size 1002 they start at 0, 250, 500 and 750 and end at 1000.
		CustomImageView imageView2 = new CustomImageView(context, linePath2, this.size, this.size / 4, 2, 0, this.size / 4 * 2);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(this.size, this.size/4);
		params2.setMargins(0, this.size / 4 * 2, 0, 0);
		container.addView(imageView2, params2);
		
		PointPath linePath3 = new PointPath();
		linePath3.moveTo(0f, spacing / 2);
		linePath3.addPoint(new Point(0, spacing / 2));
		linePath3.lineTo(this.size, spacing / 2);
		linePath3.addPoint(new Point(this.size, spacing / 2));
		// The last strip runs to the full size/4, so its bottom meets the container edge with no
		// inset.
		linePath3.lineTo(this.size, this.size / 4);
		linePath3.addPoint(new Point(this.size, this.size / 4));
		linePath3.lineTo(0f, this.size / 4);
		linePath3.addPoint(new Point(0, this.size / 4));
		linePath3.close();
		CustomImageView imageView3 = new CustomImageView(context, linePath3, this.size, this.size / 4, 3, 0, this.size / 4 * 3);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(this.size, this.size/4);
		params3.setMargins(0, this.size / 4 * 3, 0, 0);
		container.addView(imageView3, params3);
		
		ImageLoader.getInstance().setLayout(container);
	}
}
