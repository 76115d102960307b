/*
 * Builds a five-cell collage in a square RelativeLayout whose side is size pixels. build() makes
 * one PointPath outline and one CustomImageView per cell, sizes the view with LayoutParams and
 * moves it with left and top margins. The children get no RelativeLayout rules, so each starts
 * from the parent's top-left corner. Outlines use cell-local coordinates. They are pulled in by
 * borderWidth / 2 on each side that touches another cell, while outer edges stay flush, so two
 * neighbours leave a full borderWidth gap between them.
 */
package com.bramerel.collage.dasgwewe.dasdasd;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.core.DensityUtil;

// Two half-height cells on the left, three third-height cells on the right.
public class LeftSplitCollage {

	/**
	 * Passed to DensityUtil and used as the context of every CustomImageView.
	 */
	private Context context;
	private RelativeLayout layout;
	/**
	 * Side of the square in pixels. Cell sizes and offsets are size divided by 2 or 3 with integer
	 * truncation, so for size 1000 the thirds are 333 px tall and the last one ends at 999.
	 */
	private int size;
	/**
	 * Stays 0 until build() sets it.
	 */
	private int borderWidth = 0;

	public LeftSplitCollage(Context context, RelativeLayout layout, int size) {
		this.context = context;
		this.layout = layout;
		this.size = size;
	}

	/**
	 * Each call adds five new children to layout and removes none, so it is meant to run once per
	 * layout.
	 */
	public void build() {
		// Example: if this is 16 and size is 900, the half-gutter is 8. Cell 0's corners are then
		// (0,0), (442,0), (442,442) and (0,442) inside a 450x450 view. Cell 1, placed at y=450,
		// starts its shape at y=8, which leaves a 16 px gap. An odd width truncates, so 15 gives
		// halves of 7 and a 14 px gap.
		borderWidth = DensityUtil.dpToPx(context, 8.0f);
		// Each corner goes both to the path call and to addPoint, so keep the two in step when a
		// corner moves.
		PointPath p0 = new PointPath();
		p0.moveTo(0, 0);
		p0.addPoint(new Point(0, 0));

		p0.lineTo(size / 2 - borderWidth / 2, 0);
		p0.addPoint(new Point(size / 2 - borderWidth / 2, 0));

		p0.lineTo(size / 2 - borderWidth / 2, size / 2 - borderWidth / 2);
		p0.addPoint(new Point(size / 2 - borderWidth / 2, size / 2 - borderWidth / 2));

		p0.lineTo(0, size / 2 - borderWidth / 2);
		p0.addPoint(new Point(0, size / 2 - borderWidth / 2));

		p0.close();

		// After the path come the view's width and height, a cell index from 0 to 4, and left and
		// top offsets that match the margins given to LayoutParams.
		CustomImageView imgView0 = new CustomImageView(context, p0, size / 2, size / 2, 0, 0, 0);
		LayoutParams lp0 = new LayoutParams(size / 2, size / 2);
		layout.addView(imgView0, lp0);

		// Lower-left cell is inset at the top and on the right, and its bottom edge is flush with
		// the collage.
		PointPath p1 = new PointPath();
		p1.moveTo(0, borderWidth / 2);
		p1.addPoint(new Point(0, borderWidth / 2));

		p1.lineTo(size / 2 - borderWidth / 2, borderWidth / 2);
		p1.addPoint(new Point(size / 2 - borderWidth / 2, borderWidth / 2));

		p1.lineTo(size / 2 - borderWidth / 2, size / 2);
		p1.addPoint(new Point(size / 2 - borderWidth / 2, size / 2));

		p1.lineTo(0, size / 2);
		p1.addPoint(new Point(0, size / 2));

		p1.close();

		CustomImageView imgView1 = new CustomImageView(context, p1, size / 2, size / 2, 1, 0, size / 2);

		LayoutParams lp1 = new LayoutParams(size / 2, size / 2);
		lp1.setMargins(0, size / 2, 0, 0);
		layout.addView(imgView1, lp1);

		// Top-right cell is inset on the left, against the left column, and at the bottom.
		PointPath p2 = new PointPath();
		p2.moveTo(borderWidth / 2, 0);
		p2.addPoint(new Point(borderWidth / 2, 0));

		p2.lineTo(size / 2, 0);
		p2.addPoint(new Point(size / 2, 0));

		p2.lineTo(size / 2, size / 3 - borderWidth / 2);
		p2.addPoint(new Point(size / 2, size / 3 - borderWidth / 2));

		p2.lineTo(borderWidth / 2, size / 3 - borderWidth / 2);
		p2.addPoint(new Point(borderWidth / 2, size / 3 - borderWidth / 2));

		p2.close();
		CustomImageView imgView2 = new CustomImageView(context, p2, size / 2, size / 3, 2, size / 2, 0);
		LayoutParams lp2 = new LayoutParams(size / 2, size / 3);
		lp2.setMargins(size / 2, 0, 0, 0);
		layout.addView(imgView2, lp2);

		// Middle-right cell is inset on three sides, since it has neighbours above, below and to
		// its left.
		PointPath p3 = new PointPath();
		p3.moveTo(borderWidth / 2, borderWidth / 2);
		p3.addPoint(new Point(borderWidth / 2, borderWidth / 2));

		p3.lineTo(size / 2, borderWidth / 2);
		p3.addPoint(new Point(size / 2, borderWidth / 2));

		p3.lineTo(size / 2, size / 3 - borderWidth / 2);
		p3.addPoint(new Point(size / 2, size / 3 - borderWidth / 2));

		p3.lineTo(borderWidth / 2, size / 3 - borderWidth / 2);
		p3.addPoint(new Point(borderWidth / 2, size / 3 - borderWidth / 2));

		p3.close();

		CustomImageView imgView3 = new CustomImageView(context, p3, size / 2, size / 3, 3, size / 2, size / 3);
		LayoutParams lp3 = new LayoutParams(size / 2, size / 3);
		lp3.setMargins(size / 2, size / 3, 0, 0);
		layout.addView(imgView3, lp3);

		// Bottom-right cell sits at size / 3 * 2, and its bottom edge stays flush at size / 3.
		PointPath p4 = new PointPath();
		p4.moveTo(borderWidth / 2, borderWidth / 2);
		p4.addPoint(new Point(borderWidth / 2, borderWidth / 2));

		p4.lineTo(size / 2, borderWidth / 2);
		p4.addPoint(new Point(size / 2, borderWidth / 2));

		p4.lineTo(size / 2, size / 3);
		p4.addPoint(new Point(size / 2, size / 3));

		p4.lineTo(borderWidth / 2, size / 3);
		p4.addPoint(new Point(borderWidth / 2, size / 3));

		p4.close();

		CustomImageView imgView4 = new CustomImageView(context, p4, size / 2, size / 3, 4, size / 2, size / 3 * 2);
		LayoutParams lp4 = new LayoutParams(size / 2, size / 3);
		lp4.setMargins(size / 2, size / 3 * 2, 0, 0);
		layout.addView(imgView4, lp4);

		// Runs only after all five cells are added, and hands the filled layout to the shared
		// ImageLoader instance.
		ImageLoader.getInstance().setLayout(layout);
	}

}
