/*
 * Builds a five-cell collage in a square RelativeLayout of side size pixels. build() traces each
 * cell's outline into a PointPath in cell-local coordinates and wraps it in a CustomImageView. It
 * then places that view with LayoutParams of the cell size and left and top margins, since the
 * children carry no layout rules. Edges shared with another cell are pulled in by borderWidth / 2
 * and outer edges stay flush, which leaves a gutter of borderWidth between neighbours.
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

// Two half-width cells on top, three third-width cells below.
public class RightSplitCollage {

	private Context context;
	private RelativeLayout layout;
	/**
	 * Side of the square in pixels. Halves and thirds come from integer division, so for size 1000
	 * the bottom cells are 333 px wide and the last one ends at x=999.
	 */
	private int size;
	/**
	 * Remains 0 until build() assigns it.
	 */
	private int borderWidth = 0;

	public RightSplitCollage(Context context, RelativeLayout layout, int size) {

		this.context = context;
		this.layout = layout;
		this.size = size;
	}

	/**
	 * Adds five children to layout on every call without removing any.
	 */
	public void build() {
		// Example: with 16 here and size 900, cell 2 is 300 px wide and its shape ends at x=292.
		// Cell 3 starts at x=300 and its shape begins at x=8, which leaves a 16 px gutter. Odd
		// values truncate, so 15 leaves a 14 px gutter.
		borderWidth = DensityUtil.dpToPx(context, 8.0f);
		// Corners are given twice, to the path call and to addPoint, and the two must stay
		// identical.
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

		// The trailing arguments are the view's width and height, its index from 0 to 4, and the
		// left and top offsets that also go to setMargins.
		CustomImageView imgView0 = new CustomImageView(context, p0, size / 2, size / 2, 0, 0, 0);
		LayoutParams lp0 = new LayoutParams(size / 2, size / 2);
		layout.addView(imgView0, lp0);

		// Top-right half is inset on its left and bottom sides, with top and right flush.
		PointPath p1 = new PointPath();
		p1.moveTo(borderWidth / 2, 0);
		p1.addPoint(new Point(borderWidth / 2, 0));

		p1.lineTo(size / 2, 0);
		p1.addPoint(new Point(size / 2, 0));

		p1.lineTo(size / 2, size / 2 - borderWidth / 2);
		p1.addPoint(new Point(size / 2, size / 2 - borderWidth / 2));

		p1.lineTo(borderWidth / 2, size / 2 - borderWidth / 2);
		p1.addPoint(new Point(borderWidth / 2, size / 2 - borderWidth / 2));

		p1.close();

		CustomImageView imgView1 = new CustomImageView(context, p1, size / 2, size / 2, 1, size / 2, 0);

		LayoutParams lp1 = new LayoutParams(size / 2, size / 2);
		lp1.setMargins(size / 2, 0, 0, 0);
		layout.addView(imgView1, lp1);

		// Bottom-left third is inset at the top and on the right.
		PointPath p2 = new PointPath();
		p2.moveTo(0, borderWidth / 2);
		p2.addPoint(new Point(0, borderWidth / 2));

		p2.lineTo(size / 3 - borderWidth / 2, borderWidth / 2);
		p2.addPoint(new Point(size / 3 - borderWidth / 2, borderWidth / 2));

		p2.lineTo(size / 3 - borderWidth / 2, size / 2);
		p2.addPoint(new Point(size / 3 - borderWidth / 2, size / 2));

		p2.lineTo(0, size / 2);
		p2.addPoint(new Point(0, size / 2));

		p2.close();

		CustomImageView imgView2 = new CustomImageView(context, p2, size / 3, size / 2, 2, 0, size / 2);
		LayoutParams lp2 = new LayoutParams(size / 3, size / 2);
		lp2.setMargins(0, size / 2, 0, 0);
		layout.addView(imgView2, lp2);

		// Middle bottom cell is inset on the left, top and right, because it has neighbours on
		// three sides.
		PointPath p3 = new PointPath();
		p3.moveTo(borderWidth / 2, borderWidth / 2);
		p3.addPoint(new Point(borderWidth / 2, borderWidth / 2));

		p3.lineTo(size / 3 - borderWidth / 2, borderWidth / 2);
		p3.addPoint(new Point(size / 3 - borderWidth / 2, borderWidth / 2));

		p3.lineTo(size / 3 - borderWidth / 2, size / 2);
		p3.addPoint(new Point(size / 3 - borderWidth / 2, size / 2));

		p3.lineTo(borderWidth / 2, size / 2);
		p3.addPoint(new Point(borderWidth / 2, size / 2));

		p3.close();

		CustomImageView imgView3 = new CustomImageView(context, p3, size / 3, size / 2, 3, size / 3, size / 2);
		LayoutParams lp3 = new LayoutParams(size / 3, size / 2);
		lp3.setMargins(size / 3, size / 2, 0, 0);
		layout.addView(imgView3, lp3);

		// Bottom-right third is inset only on the left and at the top, and its right edge reaches
		// size / 3.
		PointPath p4 = new PointPath();
		p4.moveTo(borderWidth / 2, borderWidth / 2);
		p4.addPoint(new Point(borderWidth / 2, borderWidth / 2));

		p4.lineTo(size / 3, borderWidth / 2);
		p4.addPoint(new Point(size / 3, borderWidth / 2));

		p4.lineTo(size / 3, size / 2);
		p4.addPoint(new Point(size / 3, size / 2));

		p4.lineTo(borderWidth / 2, size / 2);
		p4.addPoint(new Point(borderWidth / 2, size / 2));

		p4.close();

		// The x offset size / 3 * 2 is computed from the truncated third, so it matches where cell
		// 3 ends.
		CustomImageView imgView4 = new CustomImageView(context, p4, size / 3, size / 2, 4, size / 3 * 2, size / 2);
		LayoutParams lp4 = new LayoutParams(size / 3, size / 2);
		lp4.setMargins(size / 3 * 2, size / 2, 0, 0);
		layout.addView(imgView4, lp4);

		// Called once all five views are in layout, handing the layout to the shared ImageLoader.
		ImageLoader.getInstance().setLayout(layout);
	}

}
