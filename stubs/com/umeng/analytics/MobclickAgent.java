// Stand-in for the Umeng analytics SDK, written for this project from its callers' needs.
// This is not the vendor's code; it logs and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.i(TAG, "setScenarioType " + type + " (stand-in, nothing sent)");
    }
}
