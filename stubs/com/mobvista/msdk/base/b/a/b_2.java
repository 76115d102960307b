// Stand-in for a MobVista ad SDK internal image loader, written for this project from its
// callers' needs. This is not the vendor's code. No cache is kept.
package com.mobvista.msdk.base.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a(Context context) {
        return INSTANCE;
    }

    public void a(final String url, final c callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (url == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailedLoad("url is null", null);
                    }
                }
            });
            return;
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String error = null;
                InputStream in = null;
                try {
                    in = new URL(url).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        error = "could not decode image";
                    }
                } catch (Exception e) {
                    error = String.valueOf(e);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                            // nothing to do
                        }
                    }
                }
                final Bitmap result = bitmap;
                final String reason = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (result != null) {
                            callback.onSuccessLoad(result, url);
                        } else {
                            callback.onFailedLoad(reason, url);
                        }
                    }
                });
            }
        }, "mv-image-loader");
        worker.setDaemon(true);
        worker.start();
    }
}
