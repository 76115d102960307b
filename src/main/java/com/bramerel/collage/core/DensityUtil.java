/*
 * Static helpers for the collage screen. dpToPx and createTextBitmap turn sizes and text into
 * pixels. captureView, saveBitmap and shareImage form one chain: captureView renders a laid-out
 * view into a bitmap, saveBitmap writes it and returns a path or null, and shareImage hands that
 * path to a chooser. setSaveMode and setShareMode only change the button's label, so the caller
 * decides which action a press runs.
 */
package com.bramerel.collage.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.bramerel.editor.mavin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pixel conversion, the save/share button states, and capturing, saving and sharing the collage.
 */
public class DensityUtil {

	/**
	 * Adding 0.5 before the cast rounds a positive result to the nearest pixel: 15 dp at density
	 * 1.5 is 22.5, plus 0.5 gives 23.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Draws the text in one colour on a transparent bitmap just large enough to hold it.
	 */
	public static Bitmap createTextBitmap(String text, int textSize, int color, Context context) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textSize);
		paint.setColor(color);
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		// Both sizes are at least 1 because Bitmap.createBitmap rejects a zero width or height,
		// which empty text would give.
		int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
		int height = Math.max(1, metrics.bottom - metrics.top);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// metrics.top is negative because it lies above the baseline, so drawing at y = -top puts
		// the top of the tallest glyph on row 0.
		new Canvas(bitmap).drawText(text, 0, -metrics.top, paint);
		return bitmap;
	}

	/**
	 * The button saves the picture.
	 */
	public static void setSaveMode(Context context, Button button) {
		button.setText(context.getString(R.string.save));
	}

	/**
	 * The picture is saved, so the button shares it.
	 */
	public static void setShareMode(Context context, Button button) {
		button.setText(context.getString(R.string.share));
	}

	public static Bitmap captureView(View view, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The view draws at its current size and position, so it must be laid out before this is
		// called.
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Writes the bitmap as a PNG into the app's picture folder on external storage and returns the
	 * file's absolute path, or null when it cannot be written.
	 */
	public static String saveBitmap(Context context, Bitmap bitmap) {
		File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (folder == null) {
			return null;
		}
		folder.mkdirs();
		File file = new File(folder, "collage_" + System.currentTimeMillis() + ".png");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			BitmapLoader.closeQuietly(out);
		}
	}

	public static void shareImage(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
	}
}
