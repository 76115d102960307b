/*
 * Helpers shared by the editor tests. They open the editor on a chosen template, tap cells, answer
 * the photo picker with a generated image and render views to bitmaps. openEditor resets the
 * static singletons and flag that outlive a single activity before each build, so tests cannot see
 * each other's photos or stickers. editorWithPhoto chains openEditor, a tap on the first cell and
 * an answered pick. photo() draws a fixed colour pattern whose pixels tests sample to learn where
 * the photo ended up and how it was transformed.
 */
package com.bramerel.collage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.collage.core.SelectedPhotos;
import com.bramerel.collage.core.StickerManager;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.collage.dasgwewe.hytgbfd.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the editor on a template, and taps and picks photos as a user would. */
final class EditorSupport {

    /**
     * Shared with the tests, so that sampled pixels can be compared with the colours photo() and
     * pngUrl draw.
     */
    static final int BLUE = Color.BLUE, RED = Color.RED, GREEN = Color.GREEN;

    private EditorSupport() {
    }

    /**
     * Must run before each editor is built, because SelectedPhotos, StickerManager and imageSaved
     * are static and the template type is set on MyApp before setup. It returns the controller so
     * callers can drive later lifecycle steps.
     */
    static ActivityController<MadasdasdghActivity> openEditor(int template) {
        SelectedPhotos.getInstance().clearPhotos();
        StickerManager.getInstance().clearStickers();
        MadasdasdghActivity.imageSaved = false;
        ((MyApp) RuntimeEnvironment.getApplication()).setTemplateType(template);
        return Robolectric.buildActivity(MadasdasdghActivity.class).setup();
    }

    /** The editor on the one-cell template, with photo() in its cell. */
    static MadasdasdghActivity editorWithPhoto() {
        MadasdasdghActivity editor = openEditor(1).get();
        // Advancing the main looper 100 ms lets the template's cells get sizes before the tap at
        // (10, 10) on the first cell, which opens the picker answered next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(ImageLoader.getInstance().getLayout().getChildAt(0), 10, 10);
        answerPick(editor, photo());
        return editor;
    }

    /** 40 x 40: blue, with a green top-left quarter square and a red centre square. */
    static Bitmap photo() {
        // Green for x and y 0 to 9, red for 10 to 29 in both, blue elsewhere. For example, (5, 5)
        // is green, (20, 20) is red and (35, 5) is blue. Only one corner is green, so tests can
        // detect a rotation.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(BLUE);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                if (x < 10 && y < 10) {
                    photo.setPixel(x, y, GREEN);
                } else if (x >= 10 && x < 30 && y >= 10 && y < 30) {
                    photo.setPixel(x, y, RED);
                }
            }
        }
        return photo;
    }

    static void touch(View view, int action, float x, float y) {
        // The down time and event time are both now. The pooled event is recycled once it has been
        // dispatched.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** Answers the image picker that the activity opened last with the given photo. */
    static Uri answerPick(Activity activity, Bitmap photo) {
        // getNextStartedActivityForResult removes the latest pick from the queue, so every answer
        // uses up one picker request. The uptime suffix gives each pick its own URI and stream.
        // The PNG bytes are registered with the shadow content resolver before RESULT_OK is
        // delivered with that URI as data.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/test/" + SystemClock.uptimeMillis());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    /** Writes a solid PNG of the given size to the file and returns its file URL. */
    static String pngUrl(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    /**
     * Draws the view at its current size. A view that has not been laid out has width 0, and
     * createBitmap rejects that.
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
