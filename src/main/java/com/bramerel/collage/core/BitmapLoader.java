/*
 * Decodes bitmaps from the app's assets or from a file path, with the same decode options for
 * both, and closes the stream whatever happens. Each loader returns null instead of throwing when
 * the source is missing or cannot be read, so callers must check for null.
 */
package com.bramerel.collage.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

	public static Bitmap loadAssetBitmap(Context context, String fileName) {
		InputStream inputStream = null;
		Bitmap bitmap = null;

		// RGB_565 stores two bytes per pixel and no alpha, so transparent areas lose their
		// transparency; a 1000x1000 image takes about 2 MB instead of the 4 MB of ARGB_8888.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		try {
			inputStream = context.getAssets().open(fileName);
			bitmap = BitmapFactory.decodeStream(inputStream, null, options);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(inputStream);
		}

		return bitmap;
	}

	public static Bitmap loadFileBitmap(String filePath) {
		Bitmap bitmap = null;

		if (!new File(filePath).exists()) {
			return bitmap;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(new File(filePath));
			bitmap = BitmapFactory.decodeStream(inputStream, null, options);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(inputStream);
		}

		return bitmap;
	}

	/**
	 * Null is accepted so this can run in finally blocks where opening failed; a failing close is
	 * only logged.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
