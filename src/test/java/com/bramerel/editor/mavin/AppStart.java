/*
 * Walks the start flow one screen at a time. start renders the current activity's decor view into
 * a PNG named after its class, and nextActivity then drives the main looper until that activity
 * starts another, builds the new one from the captured intent and returns it. The walk ends when
 * nothing is started within the wait. The folder path is relative to the working directory, and a
 * new run overwrites files that have the same names.
 */
package com.bramerel.editor.mavin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bramerel.collage.dasgwewe.hytgbfd.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host, Robolectric: launches SplashActivity, lets the clock run, follows
 * each activity that is started and writes a PNG of each screen to target/screens/.
 * Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        // The mkdirs result is not checked; a folder that could not be made shows up later as the
        // FileOutputStream failing.
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (activity != null) {
            // The file is named after the activity's class, so a class reached twice overwrites
            // its earlier PNG.
            File png = new File(screens, activity.getClass().getSimpleName() + ".png");
            writeScreen(activity, png);
            System.out.println("screen: " + png);
            activity = nextActivity(activity);
        }
    }

    /** Runs the clock for up to five seconds of real time until the activity starts another. */
    private static Activity nextActivity(Activity activity) throws Exception {
        for (int i = 0; i < 50; i++) {
            // idleFor moves Robolectric's clock on by 100 ms and runs what falls due, so a 2 s
            // delay fires in round 20; the 50 rounds cover 5 s of clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The class is loaded by name from the intent's component, and asSubclass throws
                // if it is not an Activity.
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, next).setup().get();
            }
            // The real-time sleep gives other threads time to post their work.
            Thread.sleep(100);
        }
        return null;
    }

    private static void writeScreen(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view gets its size during setup(); createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
