/*
 * A sticker image that the user can drag, turn and resize inside a RelativeLayout, with a frame, a
 * delete icon and a resize icon drawn while it is selected. Its pose is a center point in parent
 * coordinates, a rotation in degrees and an absolute scale; transform turns these into four
 * rotated corners, an axis-aligned bounding box and a drawing matrix, and layoutAt sizes the view
 * to that box plus a border wide enough for the icons. A touch down picks a mode (drag,
 * resize-and-turn, or delete) and each move recomputes the pose, while the shared StickerManager
 * list decides which sticker is selected.
 */
package com.bramerel.collage.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

public class StickerView extends View {

	/**
	 * Compared with the other stickers' ids on touch down to decide which one becomes selected.
	 */
	private final int id;

	private final Context context;

	private final Paint paint;

	/**
	 * Corners 0 to 3 of the turned image, in view-local pixels already shifted by translate and
	 * border; corner0 carries the delete icon and corner2 the resize icon.
	 */
	private Point corner0;

	private Point corner1;

	private Point corner2;

	private Point corner3;

	/**
	 * Center of the sticker in parent coordinates; the view is laid out so its bounding box is
	 * centered here.
	 */
	private Point center;

	private Point handleTop;

	private Point handleBottom;

	private Bitmap image;

	private Bitmap deleteIcon;

	private Bitmap resizeIcon;

	private RelativeLayout parent;

	/**
	 * Size of the axis-aligned box around the turned, scaled image, without the border.
	 */
	private int boundWidth;

	private int boundHeight;

	private int layoutWidth;

	private int layoutHeight;

	private int layoutX;

	private int layoutY;

	/**
	 * Half the delete icon's width, set in initImages; icons are drawn centered on corners, so the
	 * view reaches this far past the box on every side. borderY is also taken from the width.
	 */
	private int borderX = 0;

	private int borderY = 0;

	/**
	 * Absolute turn in degrees, accumulated across moves; only the matrix reduces it modulo 360.
	 */
	private float rotation;

	/**
	 * Absolute scale against the bitmap's own size, replaced rather than multiplied on each resize
	 * move.
	 */
	private float scale;

	/**
	 * Offset that moves the turned image so its center lands in the middle of the bounding box;
	 * set by computeCorners.
	 */
	private int translateX;

	private int translateY;

	private Matrix matrix = new Matrix();

	/**
	 * Touch points in parent coordinates: event coordinates are view-local, so layoutX and layoutY
	 * are added to them.
	 */
	private PointF lastTouch = new PointF();

	private PointF currentTouch = new PointF();

	private PointF tempPoint = new PointF();

	/**
	 * 0 = idle, 1 = dragging, 4 = resizing and turning from the resize handle.
	 */
	private int mode = 0;

	/**
	 * Public so other stickers can clear it; only a selected sticker draws its frame and icons and
	 * reacts to moves.
	 */
	public boolean selected = true;

	public StickerView(int id, RelativeLayout parent, Context context,
			Bitmap image, int deleteIconId, int resizeIconId) {
		super(context);
		this.id = id;
		this.parent = parent;
		this.context = context;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);

		initImages(image, deleteIconId, resizeIconId);
	}

	/**
	 * The icons are decoded before transform because the border, taken from the delete icon, feeds
	 * the corner and layout math. The sticker starts at the parent's center with no turn at 1.5
	 * times the bitmap size; a parent not yet laid out has size 0, giving center (0, 0).
	 */
	private void initImages(Bitmap image, int deleteIconId, int resizeIconId) {
		this.image = image;
		deleteIcon = BitmapFactory.decodeResource(getResources(), deleteIconId);
		resizeIcon = BitmapFactory.decodeResource(getResources(), resizeIconId);
		borderX = deleteIcon.getWidth() / 2;
		borderY = deleteIcon.getWidth() / 2;
		transform(this.image, new Point(parent.getWidth() / 2,
				parent.getHeight() / 2), 0, 1.5f);
	}

	/**
	 * Order matters: computeCorners runs first because it sets translateX, translateY and the
	 * bounding size that the matrix and layoutAt use. The matrix scales the bitmap, turns it about
	 * the middle of the scaled image, then moves it into the bordered box.
	 */
	private void transform(Bitmap image, Point cPoint, float rotation,
			float scale) {
		this.image = image;
		this.center = cPoint;
		this.rotation = rotation;
		this.scale = scale;
		computeCorners(0, 0, (int) (this.image.getWidth() * this.scale),
				(int) (this.image.getHeight() * this.scale), rotation);
		matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postRotate(rotation % 360, (this.image.getWidth() * scale) / 2,
				(this.image.getHeight() * scale) / 2);
		matrix.postTranslate(translateX + borderX, translateY + borderY);
		layoutAt(
				boundWidth,
				boundHeight,
				center.x - boundWidth / 2,
				center.y - boundHeight / 2);
	}

	/**
	 * Grows the box by the border on every side and lays the view out there. Example: a 300x200
	 * box at offset (100, 50) with border 24 becomes a 348x248 view at (76, 26).
	 */
	public void layoutAt(int width, int height, int offsetX, int offsetY) {
		layoutWidth = width + borderX * 2;
		layoutHeight = height + borderY * 2;
		layoutX = offsetX - borderX;
		layoutY = offsetY - borderY;
		layout(layoutX, layoutY, layoutX + layoutWidth, layoutY + layoutHeight);
	}

	/**
	 * Turns the rectangle's corners about its middle, takes their axis-aligned bounds, and shifts
	 * the corners so the turned center sits at the box middle plus the border. Example: l=0, t=0,
	 * r=200, b=100 turned 90 degrees gives corners (150,-50), (150,100), (50,150), (50,-50); the
	 * bounds are 100 by 200 and the diagonals meet at (100,50), so translateX = 50 - 100 = -50 and
	 * translateY = 100 - 50 = 50.
	 */
	private void computeCorners(int l, int t, int r, int b, float rotation) {
		Point c0 = new Point(l, t);
		Point c1 = new Point(r, t);
		Point c2 = new Point(r, b);
		Point c3 = new Point(l, b);

		Point center = new Point((l + r) / 2, (t + b) / 2);
		corner0 = rotatePoint(center, c0, rotation);
		corner1 = rotatePoint(center, c1, rotation);
		corner2 = rotatePoint(center, c2, rotation);
		corner3 = rotatePoint(center, c3, rotation);

		int w = 0;
		int h = 0;
		int maxX = corner0.x;
		int minX = corner0.x;
		int maxY = corner0.y;
		int minY = corner0.y;
		if (corner1.x > maxX)
			maxX = corner1.x;
		if (corner2.x > maxX)
			maxX = corner2.x;
		if (corner3.x > maxX)
			maxX = corner3.x;
		if (corner1.x < minX)
			minX = corner1.x;
		if (corner2.x < minX)
			minX = corner2.x;
		if (corner3.x < minX)
			minX = corner3.x;
		w = maxX - minX;

		if (corner1.y > maxY)
			maxY = corner1.y;
		if (corner2.y > maxY)
			maxY = corner2.y;
		if (corner3.y > maxY)
			maxY = corner3.y;
		if (corner1.y < minY)
			minY = corner1.y;
		if (corner2.y < minY)
			minY = corner2.y;
		if (corner3.y < minY)
			minY = corner3.y;
		h = maxY - minY;

		// shift the rotated corners so the bounding box starts at the border
		Point intersect = intersect(corner3, corner1, corner0, corner2);
		translateX = (w / 2) - intersect.x;
		translateY = (h / 2) - intersect.y;

		corner0.x = corner0.x + translateX + borderX;
		corner1.x = corner1.x + translateX + borderX;
		corner2.x = corner2.x + translateX + borderX;
		corner3.x = corner3.x + translateX + borderX;
		corner0.y = corner0.y + translateY + borderY;
		corner1.y = corner1.y + translateY + borderY;
		corner2.y = corner2.y + translateY + borderY;
		corner3.y = corner3.y + translateY + borderY;

		boundWidth = w;
		boundHeight = h;

		// The delete handle follows corner0 and the resize handle corner2, so both move with the
		// turn.
		handleTop = corner0;
		handleBottom = corner2;
	}

	/**
	 * Intersects the line through p1 and p2 with the line through p3 and p4, stepping da / d along
	 * p3 to p4, and truncates the result to whole pixels; for the diagonals of a non-empty
	 * rectangle this is its center.
	 */
	public Point intersect(Point p1, Point p2, Point p3, Point p4) {
		Point intersection = new Point(0, 0);

		double d = (p2.y - p1.y) * (p4.x - p3.x) - (p2.x - p1.x)
				* (p4.y - p3.y);
		double da = (p2.y - p1.y) * (p1.x - p3.x) - (p2.x - p1.x)
				* (p1.y - p3.y);
		intersection.x = (int) (p3.x + (p4.x - p3.x) * da / d);
		intersection.y = (int) (da * (p4.y - p3.y) / d + p3.y);
		return intersection;
	}

	/**
	 * Finds the point's angle around origin quadrant by quadrant with asin, adds angle degrees,
	 * and rebuilds the point at the same distance; with y growing downward a positive angle turns
	 * clockwise. toRotate is shifted in place, so callers pass points they no longer need, and a
	 * point equal to origin returns the origin object itself.
	 */
	public static Point rotatePoint(Point origin, Point toRotate, float angle) {
		toRotate.x = toRotate.x - origin.x;
		toRotate.y = toRotate.y - origin.y;

		double x = toRotate.x;
		double y = toRotate.y;

		double magnitude = Math.sqrt(x * x + y * y);
		double teta = 0;
		Point converted = new Point();

		if (!(toRotate.x == 0 && toRotate.y == 0)) {
			if (toRotate.x >= 0 && toRotate.y >= 0) {
				teta = Math.asin(toRotate.y / magnitude);
			} else if (toRotate.x < 0 && toRotate.y >= 0) {
				teta = Math.asin(Math.abs((double) toRotate.x) / magnitude)
						+ Math.PI / 2;
			} else if (toRotate.x < 0 && toRotate.y < 0) {
				teta = Math.asin(Math.abs((double) toRotate.y) / magnitude)
						+ Math.PI;
			} else if (toRotate.x >= 0 && toRotate.y < 0) {
				teta = Math.asin(toRotate.x / magnitude)
						+ (Math.PI / 2 + Math.PI);
			}

			teta = toRadians(toDegrees(teta) + angle);

			converted.x = (int) Math.round(magnitude * Math.cos(teta));
			converted.y = (int) Math.round(magnitude * Math.sin(teta));
			converted.x += origin.x;
			converted.y += origin.y;

			return converted;
		}

		return origin;

	}

	public static double toDegrees(double rads) {
		return rads * 180 / Math.PI;
	}

	public static double toRadians(double degrees) {
		return degrees * Math.PI / 180;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setARGB(200, 138, 43, 226);
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		// setColor runs last, so the frame is drawn in opaque white.
		paint.setColor(Color.WHITE);

		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG));
		if (selected) {
			canvas.drawLine(corner0.x, corner0.y, corner1.x, corner1.y, paint);
			canvas.drawLine(corner1.x, corner1.y, corner2.x, corner2.y, paint);
			canvas.drawLine(corner2.x, corner2.y, corner3.x, corner3.y, paint);
			canvas.drawLine(corner3.x, corner3.y, corner0.x, corner0.y, paint);
		}

		canvas.drawBitmap(image, matrix, paint);
		if (selected) {
			// Drawing at the handle minus the border centers an icon borderX wide on its corner.
			canvas.drawBitmap(deleteIcon, handleTop.x - borderX, handleTop.y
					- borderY, paint);
			canvas.drawBitmap(resizeIcon, handleBottom.x - borderX,
					handleBottom.y - borderY, paint);
		}

		// The bounds are re-applied from the current center and box on every draw.
		layoutAt(
				boundWidth,
				boundHeight,
				center.x - boundWidth / 2,
				center.y - boundHeight / 2);
	}

	/**
	 * Always returns true so this view keeps receiving the move and up events of the gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
		switch (actionMasked) {
		case MotionEvent.ACTION_DOWN: {
			lastTouch.set(event.getX() + layoutX, event.getY() + layoutY);
			// hitTest takes view-local coordinates, matching the corners.
			int hit = hitTest((int) event.getX(), (int) event.getY());
			// Handles act only on a sticker already selected; a first tap on a handle of an
			// unselected sticker just selects it, since the loop below runs for every hit.
			if (hit == 2) {
				if (selected) {
					mode = 4;
				}
			} else if (hit == 1) {
				// delete
				if (selected) {
					parent.removeView(this);
				}
			} else {
				// Anywhere else starts a drag and raises this sticker above its siblings.
				mode = 1;
				bringToFront();
			}

			List<StickerView> stickers = StickerManager.getInstance()
					.getStickers();
			// Stickers with this id become selected, all others are cleared, and each one is
			// redrawn.
			for (int i = 0; i < stickers.size(); i++) {
				if (stickers.get(i).id != id) {
					stickers.get(i).selected = false;
					stickers.get(i).invalidate();
				} else {
					stickers.get(i).selected = true;
					stickers.get(i).invalidate();
				}
			}
			break;
		}
		case MotionEvent.ACTION_MOVE:
			if (selected) {

				if (mode == 4) {
					currentTouch.set(event.getX() + layoutX, event.getY()
							+ layoutY);
					// scaleFactor is the finger's distance from center over half the unscaled
					// bitmap's diagonal. Example: a 300x400 bitmap has half-diagonal sqrt(250000 /
					// 4) = 250, so a finger 500 px from center gives scale 2.
					float originalDiagonal = (float) Math
							.sqrt(((image.getWidth() * image.getWidth()) + (image
									.getHeight() * image.getHeight())) / 4.0f);
					float currentDiagonal = (float) Math.sqrt(((currentTouch.x - center.x) * (currentTouch.x - center.x))
							+ ((currentTouch.y - center.y) * (currentTouch.y - center.y)));
					float scaleFactor = currentDiagonal / originalDiagonal;

					double a = distance(lastTouch.x, lastTouch.y, center.x,
							center.y);
					double b = distance(currentTouch.x, currentTouch.y,
							lastTouch.x, lastTouch.y);
					double c = distance(currentTouch.x, currentTouch.y,
							center.x, center.y);
					// The law of cosines gives the unsigned turn about center. Rounding can push
					// the value past 1 or -1, and a finger on center makes it 0 / 0, where acos
					// would return NaN; a finger on center turns nothing.
					double cosAngle = (a * a + c * c - b * b) / (2 * a * c);
					if (cosAngle > 1 || Double.isNaN(cosAngle)) {
						cosAngle = 1d;
					} else if (cosAngle < -1) {
						cosAngle = -1d;
					}
					float rotateAngleDegree = (float) (Math.acos(cosAngle)
							/ Math.PI * 180d);
					// The turn from the law of cosines has no sign; these branches flip it by
					// which side of center the old and new points lie on, comparing slopes dy/dx,
					// and treat dx1 or dx2 equal to 0 apart so no slope divides by zero.
					float dx1 = lastTouch.x - center.x;
					float dx2 = currentTouch.x - center.x;
					float dy1 = lastTouch.y - center.y;
					float dy2 = currentTouch.y - center.y;
					if (dx1 == 0) {
						if (dx2 > 0 && dy1 >= 0 && dy2 >= 0) {
							rotateAngleDegree = -rotateAngleDegree;
						} else if (dx2 < 0 && dy1 < 0 && dy2 < 0) {
							rotateAngleDegree = -rotateAngleDegree;
						}
					} else if (dx2 == 0) {
						if (dx1 < 0 && dy1 >= 0 && dy2 >= 0) {
							rotateAngleDegree = -rotateAngleDegree;
						} else if (dx1 > 0 && dy1 < 0 && dy2 < 0) {
							rotateAngleDegree = -rotateAngleDegree;
						}
					} else {
						if (dx1 != 0 && dx2 != 0 && !(dy1 / dx1 >= dy2 / dx2)) {
							if (dx1 < 0 && dx2 > 0 && dy1 >= 0 && dy2 >= 0) {
								rotateAngleDegree = -rotateAngleDegree;
							} else if (dx2 < 0 && dx1 > 0 && dy1 < 0
									&& dy2 < 0) {
								rotateAngleDegree = -rotateAngleDegree;
							}
						} else if (!(dx2 < 0 && dx1 > 0 && dy1 >= 0 && dy2 >= 0
								|| dx2 > 0 && dx1 < 0 && dy1 < 0 && dy2 < 0)) {
							rotateAngleDegree = -rotateAngleDegree;
						}
					}
					// lastTouch advances on every move, so each step adds to rotation only the
					// turn since the previous event.
					lastTouch.x = currentTouch.x;
					lastTouch.y = currentTouch.y;
					// Scale is clamped to 0.5 through 4.5 times the bitmap's own size.
					if (scaleFactor <= 0.5) {
						scaleFactor = 0.5f;
					} else if (scaleFactor >= 4.5) {
						scaleFactor = 4.5f;
					}
					transform(image, center, rotation + rotateAngleDegree,
							scaleFactor);
				}

				if (mode == 1) {
					currentTouch.set(event.getX() + layoutX, event.getY()
							+ layoutY);
					// center holds whole pixels: the fraction not moved stays in lastTouch.
					int dx = (int) (currentTouch.x - lastTouch.x);
					int dy = (int) (currentTouch.y - lastTouch.y);
					center.x += dx;
					center.y += dy;
					lastTouch.x += dx;
					lastTouch.y += dy;
					setCPoint(center);
				}
			}
			break;
		// Lifting any finger ends the gesture; a second finger going down falls to the default
		// case and changes nothing.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = 0;
			break;
		default:
			break;
		}
		return true;
	}

	// 1 = delete handle hit, 2 = resize handle hit, 0 = elsewhere
	public int hitTest(int x, int y) {
		// Squared distances to each handle are compared with borderX squared, a circle of half the
		// icon width, so no square root is needed; the delete handle is checked first and wins
		// where both circles overlap.
		int distSq0 = (x - handleBottom.x) * (x - handleBottom.x)
				+ (y - handleBottom.y) * (y - handleBottom.y);
		int distSq1 = (x - handleTop.x) * (x - handleTop.x) + (y - handleTop.y)
				* (y - handleTop.y);
		if (distSq1 < (borderX * borderX)) {
			return 1;
		} else if (distSq0 < (borderX * borderX)) {
			return 2;
		}
		return 0;
	}

	private float distance(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;
		float dy = y1 - y2;
		return FloatMath.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Keeps the given Point by reference and lays the view out centered on it; the drag passes
	 * center itself, so here the call mainly redoes the layout.
	 */
	public void setCPoint(Point p) {
		this.center = p;
		layoutAt(
				boundWidth,
				boundHeight,
				center.x - boundWidth / 2,
				center.y - boundHeight / 2);
	}
}
