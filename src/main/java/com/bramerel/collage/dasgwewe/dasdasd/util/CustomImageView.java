/*
 * A cell draws in two steps: onDraw builds a centre-crop matrix from the cell size and the photo
 * size, then appends userMatrix, which only the touch code changes. onTouchEvent runs a small
 * state machine over NONE, DRAG and ZOOM that edits userMatrix. For a press that never moved, it
 * calls onTap, which hands the cell to the shared PhotoOptionsPopup. The outline in path serves
 * both as the drawing clip and as the hit test.
 */
package com.bramerel.collage.dasgwewe.dasdasd.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bramerel.collage.core.PhotoOptionsPopup;

/**
 * One collage cell: its photo scaled to fill the cell and clipped to the cell's outline. A touch
 * outside the outline is left to the cell beneath. A tap picks a photo for an empty cell or opens
 * the photo options of a filled one; a drag moves the photo and a pinch scales it.
 */
public class CustomImageView extends View implements CustomView {

    /**
     * True once an empty cell has drawn its placeholder.
     */
    public static boolean showingPlaceholder = false;

    private static final int PLACEHOLDER_COLOR = Color.rgb(0xCF, 0xD8, 0xDC);

    /**
     * mode becomes DRAG on the first finger and ZOOM when a second finger lands. It returns to
     * NONE when any finger lifts or the gesture is cancelled.
     */
    private static final int NONE = 0;

    private static final int DRAG = 1;

    private static final int ZOOM = 2;

    private PointPath path;

    private int cellWidth;

    private int cellHeight;

    private int index;

    private int left;

    private int top;

    private Bitmap bitmap;

    /**
     * Kept across setBitmap calls; only resetMatrix clears it.
     */
    private Matrix userMatrix = new Matrix();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Distance in pixels that the finger may wander from the down point and still count as a tap.
     */
    private int touchSlop;

    private int mode = NONE;

    /**
     * Set by leaving the slop circle or by a second finger, and cleared only on a new down, so a
     * gesture that once moved never ends in a tap.
     */
    private boolean moved;

    private float downX, downY, lastX, lastY, lastSpacing;

    /**
     * left and top are the cell's place in the template, where the photo options open.
     */
    public CustomImageView(Context context, PointPath path, int width, int height, int index,
            int left, int top) {
        super(context);
        this.path = path;
        this.cellWidth = width;
        this.cellHeight = height;
        this.index = index;
        this.left = left;
        this.top = top;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * Undoes the drag and pinch.
     */
    public void resetMatrix() {
        userMatrix.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipPath(path);
        if (bitmap == null) {
            showingPlaceholder = true;
            canvas.drawColor(PLACEHOLDER_COLOR);
        } else {
            // Centre crop: the larger scale covers the cell in both directions.
            float scale = Math.max((float) cellWidth / bitmap.getWidth(),
                    (float) cellHeight / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Example: a 600 x 600 photo in a 300 x 200 cell scales by 0.5 to 300 x 300 and shifts
            // by (0, -50), cropping 50 pixels from the top and from the bottom.
            matrix.postTranslate((cellWidth - bitmap.getWidth() * scale) / 2,
                    (cellHeight - bitmap.getHeight() * scale) / 2);
            // postConcat applies the user's moves after the crop, so drags are measured in view
            // pixels and a pinch pivots on the fingers' midpoint on screen.
            matrix.postConcat(userMatrix);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!path.contains(x, y)) {
                    // Declining the down event means the rest of this gesture is not delivered to
                    // this view.
                    return false;
                }
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger leaves the mode as it is.
                if (event.getPointerCount() == 2) {
                    lastSpacing = spacing(event);
                    moved = true;
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    if (lastSpacing > 0 && bitmap != null) {
                        // The step is relative to the previous move: fingers going from 100 to 150
                        // pixels apart scale by 1.5 about their midpoint. The check lastSpacing >
                        // 0 avoids dividing by zero when both fingers share a point.
                        float scale = spacing / lastSpacing;
                        userMatrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        invalidate();
                    }
                    lastSpacing = spacing;
                } else if (mode == DRAG) {
                    if (Math.hypot(x - downX, y - downY) > touchSlop) {
                        moved = true;
                    }
                    if (moved && bitmap != null) {
                        // lastX and lastY follow every move, even inside the slop, so the photo
                        // shifts only by the latest step and does not jump by the whole distance
                        // from the down point.
                        userMatrix.postTranslate(x - lastX, y - lastY);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == DRAG && !moved) {
                    onTap((int) x, (int) y);
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting either finger of a pinch ends all movement until the next down; the
                // remaining finger does not drag.
                mode = NONE;
                break;
            default:
                break;
        }
        return true;
    }

    private void onTap(int x, int y) {
        // The cell must be created with an Activity as its context for this cast to work.
        Activity activity = (Activity) getContext();
        PhotoOptionsPopup popup = PhotoOptionsPopup.getInstance();
        if (bitmap == null) {
            popup.pickImage(index, activity);
        } else {
            popup.setup(activity, left + x, top + y, index, this, bitmap);
            popup.show(activity);
        }
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
