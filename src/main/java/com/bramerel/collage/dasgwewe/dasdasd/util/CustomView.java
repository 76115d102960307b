package com.bramerel.collage.dasgwewe.dasdasd.util;

import android.graphics.Bitmap;

/**
 * A collage cell as the editor and the photo options handle it.
 */
public interface CustomView {

    /**
     * Shows the photo in the cell; null empties the cell.
     */
    void setBitmap(Bitmap bitmap);
}
