/*
 * Each call logs one info line, tagged TouchLogger, holding the current time in milliseconds.
 */
package com.bramerel.collage.core;

import android.util.Log;

/**
 * Writes one log line for each user touch that the screens report.
 */
public class TouchLogger {

    public static void log() {
        Log.i("TouchLogger", "touch at " + System.currentTimeMillis());
    }
}
