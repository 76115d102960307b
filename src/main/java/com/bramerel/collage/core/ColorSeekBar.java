/*
 * Renders a fixed palette, read from the color_picker_colors array resource, as a striped seek bar
 * background and reports the color under the thumb instead of a raw progress number. Progress runs
 * from 0 to the palette length minus one, so every progress value is a palette index.
 * onSizeChanged redraws the stripes for each new size, and ColorChangeForwarder turns progress
 * callbacks into color callbacks.
 */
package com.bramerel.collage.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.bramerel.editor.mavin.R;

public class ColorSeekBar extends SeekBar {

    /**
     * Palette in resource order; index i is the color for progress i.
     */
    private final int[] colors;
    private Bitmap backgroundBitmap;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A resource entry that is not a color is stored as 0 by getColor's default.
        TypedArray colorArray = getResources().obtainTypedArray(R.array.color_picker_colors);
        colors = new int[colorArray.length()];
        for (int i = 0; i < colorArray.length(); i++)
            colors[i] = colorArray.getColor(i, 0);
        // The typed array is recycled only after every entry has been copied into colors.
        colorArray.recycle();
        // With n colors the bar has exactly n stops, 0 through n-1, so getColor and the forwarder
        // never index past the array.
        setMax(colors.length - 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Releases the bitmap from the previous size before a new one replaces it.
        if (backgroundBitmap != null) backgroundBitmap.recycle();
        backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // start and end are the thumb centres at progress 0 and max; mid uses integer division, so
        // h = 41 gives 20.
        float start = getThumbOffset(), end = w - getThumbOffset(), mid = h / 2;
        //draw semi-circles
        canvas.save();
        // Excluding the track band keeps only the outer half of each end circle, giving rounded
        // ends in the first and last colors.
        canvas.clipRect(start, 0, end, h, Region.Op.DIFFERENCE);
        paint.setColor(colors[0]);
        canvas.drawCircle(start, mid, getThumbOffset(), paint);
        paint.setColor(colors[colors.length - 1]);
        canvas.drawCircle(end, mid, getThumbOffset(), paint);
        canvas.restore();
        //draw rects
        float step = (end - start) / (colors.length - 1);
        paint.setColor(colors[0]);
        canvas.drawRect(start, 0, start + step / 2, h, paint);
        start += step / 2;
        for (int i = 1; i < colors.length - 1; i++) {
            end = start + step;
            paint.setColor(colors[i]);
            canvas.drawRect(start, 0, end, h, paint);
            start = end;
        }
        paint.setColor(colors[colors.length - 1]);
        canvas.drawRect(start, 0, start + step / 2, h, paint);
        //set background
        setBackgroundDrawable(new BitmapDrawable(getResources(), backgroundBitmap));
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        // Passing null clears the seek bar listener, and no forwarder is created.
        setOnSeekBarChangeListener(onColorChangeListener == null ? null : new ColorChangeForwarder(onColorChangeListener));
    }

    public void setColorIndex(int index) {
        setProgress(index);
    }

    public int getColor() {
        // Returns the palette entry at the current progress, which setMax keeps in range.
        return colors[getProgress()];
    }

    public interface OnColorChangeListener {
        public void onColorChanged(int color, boolean fromUser);
    }

    class ColorChangeForwarder implements SeekBar.OnSeekBarChangeListener {

        private final OnColorChangeListener listener;

        ColorChangeForwarder(OnColorChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // progress is used directly as the palette index.
            listener.onColorChanged(colors[progress], fromUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
