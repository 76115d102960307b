/*
 * A lazily created shared instance passes the template's cell container between callers through
 * setLayout and getLayout. The static loadBitmap reads a picked image fully into memory and
 * decodes it twice, first for its size and then at a reduced sample size.
 */
package com.bramerel.collage.dasgwewe.dasdasd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the container of the current template's cells, and decodes picked photos.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private RelativeLayout layout;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    /**
     * Decodes the image behind the uri, halved while it stays at least as wide as the screen.
     * Returns null when the uri is null or the image cannot be read.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        byte[] data;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            // The bytes are buffered because the stream cannot be rewound for the second decode.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int sampleSize = 1;
        // The sample size stays a power of two. A 4000-pixel-wide photo on a 1080-pixel screen
        // stops at 2, because 4000 / 4 = 1000 is narrower than the screen, so the result is a
        // 2000-pixel-wide bitmap.
        while (options.outWidth / (sampleSize * 2) >= screenWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // BitmapFactory returns null here when the bytes are not an image.
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
