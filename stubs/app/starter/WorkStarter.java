// Stand-in for the outside starter library, written for this project from its callers' needs.
// This is not the vendor's code; it only logs and does nothing else.
package app.starter;

import android.content.Context;
import android.util.Log;

public final class WorkStarter {
    private static final String TAG = "WorkStarter";

    private WorkStarter() {
    }

    public static void start(Context context) {
        Log.i(TAG, "start (stand-in, no work done)");
    }
}
