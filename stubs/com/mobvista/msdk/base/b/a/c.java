// Stand-in for a MobVista ad SDK internal image-load callback, written for this project from its
// callers' needs. This is not the vendor's code.
package com.mobvista.msdk.base.b.a;

import android.graphics.Bitmap;

public interface c {
    void onSuccessLoad(Bitmap bitmap, String url);

    void onFailedLoad(String message, String url);
}
