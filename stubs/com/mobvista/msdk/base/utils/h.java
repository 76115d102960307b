// Stand-in for a MobVista ad SDK internal layout helper, written for this project from its
// callers' needs. This is not the vendor's code.
package com.mobvista.msdk.base.utils;

import android.content.Context;
import android.view.View;

public final class h {
    private h() {
    }

    /** dp to pixels: round(dp * density). */
    public static int a(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /** A new view id. */
    public static int b() {
        return View.generateViewId();
    }
}
