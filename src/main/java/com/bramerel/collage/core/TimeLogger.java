/*
 * Measures wall-clock gaps: reset marks a start time, and each logElapsed logs the milliseconds
 * since the last mark, then moves the mark forward.
 */
package com.bramerel.collage.core;

import android.util.Log;

public class TimeLogger {
    private static long lastTimeMillis = 0;

    public static void reset() {
        lastTimeMillis = System.currentTimeMillis();
    }

    public static void logElapsed(String tag) {
        long curTimeMillis = System.currentTimeMillis();
        Log.e(tag, "耗时为: " + (curTimeMillis - lastTimeMillis));
        lastTimeMillis = curTimeMillis;
    }
}
