/*
 * Robolectric tests for the editor's save, share and back-key behaviour. Each test clears the
 * shadow dialog record and opens the editor through EditorSupport, either empty or with one photo
 * picked. It then clicks a button or sends the back key and checks the results: the dialog
 * message, the files in the app's external Pictures folder, the save button's label, the static
 * imageSaved flag and any started intents. The save tests poll with waitForDialog, because the
 * message can appear only after real time has passed and the main looper has run. The back-key
 * tests read the latest dialog at once.
 */
package com.bramerel.collage;

import static com.bramerel.collage.EditorSupport.draw;
import static com.bramerel.collage.EditorSupport.editorWithPhoto;
import static com.bramerel.collage.EditorSupport.openEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.bramerel.collage.core.SelectedPhotos;
import com.bramerel.collage.core.StickerManager;
import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.editor.mavin.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {

    /**
     * listFiles returns null when the path is not a readable directory, as happens after the
     * failure test puts a plain file there. Null becomes an empty array, so length checks still
     * work.
     */
    private static File[] saved(MadasdasdghActivity editor) {
        File[] files = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Makes up to 100 tries 50 ms apart, about 5 s in all, idling the main looper each time.
     * ProgressDialog is skipped because it is itself an AlertDialog and may be the latest dialog
     * while saving. Returns null on timeout, so the caller then fails on the null.
     */
    private static AlertDialog waitForDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)
                    && ((AlertDialog) dialog).isShowing()
                    && shadowOf((AlertDialog) dialog).getMessage() != null) {
                return (AlertDialog) dialog;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Only the key-down is sent, straight to onKeyDown, and no key-up follows; the back handling
     * under test lives there.
     */
    private static void back(MadasdasdghActivity editor) {
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void saveWithNoPhotoOnlyHints() throws Exception {
        // Reset first so getLatestDialog cannot return a dialog left over from an earlier test.
        ShadowDialog.reset();
        MadasdasdghActivity editor = openEditor(1).get();
        editor.findViewById(R.id.save).performClick();
        AlertDialog hint = waitForDialog();
        // The hint dialog is the only effect: nothing is written to Pictures and the saved flag
        // stays false.
        assertEquals(editor.getString(R.string.point_value), shadowOf(hint).getMessage().toString());
        assertEquals(0, saved(editor).length);
        assertFalse(MadasdasdghActivity.imageSaved);
    }

    @Test
    public void saveWritesTheCanvasThenSharesIt() throws Exception {
        ShadowDialog.reset();
        MadasdasdghActivity editor = editorWithPhoto();
        Button save = editor.findViewById(R.id.save);
        View canvas = editor.findViewById(R.id.frame);
        // Snapshot taken before saving, so the written file can be compared with exactly what the
        // canvas showed.
        Bitmap shown = draw(canvas);

        save.performClick();
        AlertDialog message = waitForDialog();
        File[] files = saved(editor);
        assertEquals(1, files.length);
        Bitmap written;
        try (FileInputStream in = new FileInputStream(files[0])) {
            written = BitmapFactory.decodeStream(in);
        }
        assertEquals(canvas.getWidth(), written.getWidth());
        assertEquals(canvas.getHeight(), written.getHeight());
        // sameAs requires the same dimensions and the same pixels, so the saved file must hold the
        // canvas exactly as drawn.
        assertTrue(shown.sameAs(written));
        // The message gives the folder the file went into, formatted into the picture_save_path
        // string.
        assertEquals(editor.getString(R.string.picture_save_path, files[0].getParent()),
                shadowOf(message).getMessage().toString());
        assertEquals(editor.getString(R.string.share), save.getText().toString());

        // After a successful save the same button shares instead. It starts a chooser wrapping an
        // ACTION_SEND whose stream is the saved file's file URI.
        save.performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(files[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Removing sets the button back to save mode and clears the static flag.
        editor.findViewById(R.id.remove).performClick();
        assertEquals(editor.getString(R.string.save), save.getText().toString());
        assertFalse(MadasdasdghActivity.imageSaved);
    }

    @Test
    public void saveThatCannotWriteSaysSoAndKeepsSaveMode() throws Exception {
        ShadowDialog.reset();
        MadasdasdghActivity editor = editorWithPhoto();
        File pictures = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Putting a plain file where the Pictures folder should be makes the write fail. The
        // assertTrue makes sure this setup really happened, so a failed delete cannot let the test
        // pass by accident.
        assertTrue(pictures.delete() && pictures.createNewFile()); // a file where the folder goes

        editor.findViewById(R.id.save).performClick();
        AlertDialog message = waitForDialog();
        assertEquals(editor.getString(R.string.picture_not_saved), shadowOf(message).getMessage().toString());
        // After a failed write the button keeps its save label rather than switching to share.
        assertEquals(editor.getString(R.string.save), ((Button) editor.findViewById(R.id.save)).getText().toString());
        assertFalse(MadasdasdghActivity.imageSaved);
    }

    @Test
    public void backWithPhotosAsksBeforeDiscarding() {
        ShadowDialog.reset();
        MadasdasdghActivity editor = editorWithPhoto();
        // With a photo placed, back opens a confirmation dialog and does not finish the activity.
        back(editor);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.are_you_abandon), shadowOf(ask).getMessage().toString());
        // The negative answer keeps the editor open and leaves the one photo in SelectedPhotos.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertEquals(1, SelectedPhotos.getInstance().getPhotos().size());

        editor.findViewById(R.id.picture).performClick();
        back(editor);
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive answer finishes the editor and empties both shared singletons.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertTrue(SelectedPhotos.getInstance().getPhotos().isEmpty());
        assertTrue(StickerManager.getInstance().getStickers().isEmpty());
    }

    @Test
    public void backWithNoPhotoLeavesAtOnce() {
        ShadowDialog.reset();
        MadasdasdghActivity editor = openEditor(1).get();
        // With no photo placed, back finishes at once and no alert dialog is created.
        back(editor);
        assertTrue(editor.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
