/*
 * Splits a square of side size into three photo pieces: a downward triangle across the top half
 * and, under its two sloping sides, a left and a right four-sided piece. buildLayout traces each
 * outline as a PointPath, wraps it in a CustomImageView with its index and its left and top
 * offset, adds it to the container, and passes the container to the shared ImageLoader last.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

public class DiagonalCollageLayout {

	private Context context;
	private RelativeLayout container;
	/**
	 * A float so the 0.7 and 0.2 fractions of it below stay unrounded in the path; it is 0 until
	 * buildLayout sets it.
	 */
	private float spacing = 0;
	private int size; // hight width
	
	public DiagonalCollageLayout(Context context,RelativeLayout container, int size) {
		this.context = context;
		this.container = container;
		this.size = size;
	}
	
	/**
	 * Builds the collage.
	 */
	public void buildLayout() {
		spacing = DensityUtil.dpToPx(context, 8.0f);
		int height = this.size / 2;
		int width =  this.size;
		
		PointPath linePath = new PointPath();
		// spacing * 1.7f - spacing equals 0.7 spacing: for size 1000 and spacing 16 the triangle's
		// top runs from 11.2 to 988.8 with its tip at (500, 488.8), and the int copies given to
		// addPoint truncate to 11, 988 and 488.
		linePath.moveTo(spacing * 1.7f - spacing, 0f);
		linePath.addPoint(new Point((int)(spacing * 1.7f - spacing), 0));
		linePath.lineTo(width - (spacing * 1.7f - spacing), 0);
		linePath.addPoint(new Point((int)(width - (spacing * 1.7f - spacing)), 0));
		linePath.lineTo(this.size / 2, height - (0.7f * spacing));
		linePath.addPoint(new Point(this.size / 2, (int)(height - (0.7f * spacing))));
		linePath.close();
		CustomImageView imageView = new CustomImageView(context, linePath, width, height, 0, 0,0);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		container.addView(imageView, params);

		PointPath linePath1 = new PointPath();
		linePath1.moveTo(0f, spacing * 1.7f - spacing);
		linePath1.addPoint(new Point(0, (int)(spacing * 1.7f - spacing)));
		// This slanted edge, (0, 11.2) to (492, 503.2) for size 1000 and spacing 16, runs parallel
		// to the triangle's left side, so an even band separates the two shapes.
		linePath1.lineTo(this.size / 2 - spacing / 2, this.size / 2 + (0.2f * spacing));
		linePath1.addPoint(new Point((int)(this.size / 2 - spacing / 2), (int)(this.size / 2 + (0.2f * spacing))));
		linePath1.lineTo(this.size / 2 - spacing / 2, this.size);
		linePath1.addPoint(new Point((int)(this.size / 2 - spacing / 2), this.size));
		linePath1.lineTo(0, this.size);
		linePath1.addPoint(new Point(0, this.size));
		linePath1.close();
		CustomImageView imageView1 = new CustomImageView(context, linePath1, this.size / 2, this.size, 1, 0, 0);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(this.size /2, this.size);
		container.addView(imageView1, params1);

		PointPath linePath2 = new PointPath();
		linePath2.moveTo(spacing / 2, this.size / 2 + (0.2f * spacing));
		linePath2.addPoint(new Point((int)(spacing / 2), (int)(this.size / 2 + (0.2f * spacing))));
		linePath2.lineTo(this.size / 2, spacing * 1.7f - spacing );
		linePath2.addPoint(new Point(this.size / 2, (int)(spacing * 1.7f - spacing)));
		linePath2.lineTo(this.size / 2, this.size);
		linePath2.addPoint(new Point(this.size / 2, this.size));
		linePath2.lineTo(spacing / 2, this.size);
		linePath2.addPoint(new Point((int)(spacing / 2), this.size));
		linePath2.close();
		CustomImageView imageView2 = new CustomImageView(context, linePath2, this.size / 2, this.size, 2, this.size/2, 0);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(this.size /2, this.size);
		// The three view boxes overlap, but the traced shapes do not; the lower pieces' facing
		// edges sit at 492 and 508, one spacing apart for size 1000 and spacing 16.
		params2.setMargins(this.size/2, 0, 0, 0);
		container.addView(imageView2, params2);
		
		
		ImageLoader.getInstance().setLayout(container);
	}
}
