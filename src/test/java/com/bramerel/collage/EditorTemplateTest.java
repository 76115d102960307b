/*
 * Robolectric tests for how the editor builds template cells and routes touches and gestures to
 * them. Cells come from the ImageLoader singleton's layout after a short idle. A cell's content is
 * checked by drawing it and sampling the photo() pattern at fractions of its size. Which cell a
 * tap reached is read from the request code of the picker started for result. Other tests cover
 * the options popup, read through PhotoOptionsPopup's private popupWindow field, plus two-finger
 * gestures, PointPath containment and SelectedPhotos keeping one entry per cell.
 */
package com.bramerel.collage;

import static com.bramerel.collage.EditorSupport.BLUE;
import static com.bramerel.collage.EditorSupport.GREEN;
import static com.bramerel.collage.EditorSupport.RED;
import static com.bramerel.collage.EditorSupport.answerPick;
import static com.bramerel.collage.EditorSupport.draw;
import static com.bramerel.collage.EditorSupport.editorWithPhoto;
import static com.bramerel.collage.EditorSupport.openEditor;
import static com.bramerel.collage.EditorSupport.photo;
import static com.bramerel.collage.EditorSupport.tap;
import static com.bramerel.collage.EditorSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bramerel.collage.core.PhotoOptionsPopup;
import com.bramerel.collage.core.SelectedPhotos;
import com.bramerel.collage.core.TemplateLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.CustomImageView;
import com.bramerel.collage.dasgwewe.dasdasd.util.ImageLoader;
import com.bramerel.collage.dasgwewe.dasdasd.util.PointPath;
import com.bramerel.collage.dasgwewe.hytgbfd.MaGdasdaActivity;
import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.collage.dasgwewe.hytgbfd.MyApp;
import com.bramerel.collage.dasgwewe.model.PhotoItem;
import com.bramerel.editor.mavin.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class EditorTemplateTest {

    /**
     * Idles first so a template loaded or rebuilt just before has its cells created and laid out.
     */
    private static RelativeLayout cells() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ImageLoader.getInstance().getLayout();
    }

    /**
     * Reads the private popupWindow field by reflection. It returns the content view only while
     * the popup is showing, so assertNull(optionsShown()) means the popup is closed or was never
     * made.
     */
    private static View optionsShown() throws Exception {
        Field field = PhotoOptionsPopup.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(PhotoOptionsPopup.getInstance());
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /**
     * Fractions turn into pixels by truncation; for example, 0.83 on a 300 px wide cell samples x
     * 249.
     */
    private static int pixel(View cell, float fx, float fy) {
        return draw(cell).getPixel((int) (cell.getWidth() * fx), (int) (cell.getHeight() * fy));
    }

    @Test
    public void templateChoiceRebuildsTheCanvas() {
        ActivityController<MadasdasdghActivity> editor = openEditor(0);
        editor.get().findViewById(R.id.templet).performClick();
        Intent opened = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(MaGdasdaActivity.class.getName(), opened.getComponent().getClassName());

        MaGdasdaActivity templates = Robolectric.buildActivity(MaGdasdaActivity.class, opened).setup().get();
        GridView grid = templates.findViewById(R.id.template_grid);
        // The chooser lists 66 templates, and clicking position 3 stores type 4 on MyApp.
        assertEquals(66, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(3);
        assertEquals(4, ((MyApp) templates.getApplication()).getTemplateType());
        assertTrue(templates.isFinishing());

        // The editor reads the new type when it returns to the foreground after the template
        // screen finishes. Type 4 gives three cells.
        editor.pause().stop().restart().start().resume();
        assertEquals(3, cells().getChildCount());
    }

    @Test
    public void everyTemplateBuildsItsCells() {
        MadasdasdghActivity editor = openEditor(1).get();
        LinearLayout content = editor.findViewById(R.id.content_main);
        for (int type = 1; type <= 66; type++) {
            // Every type loads into the same content view in turn. Each load must put a new
            // layout, holding only CustomImageView cells, under content.
            new TemplateLoader(editor, type, content, MadasdasdghActivity.screenWidth).load();
            RelativeLayout cells = ImageLoader.getInstance().getLayout();
            assertTrue("template " + type, cells.getChildCount() > 0);
            assertEquals("template " + type, content, cells.getParent());
            for (int i = 0; i < cells.getChildCount(); i++) {
                assertTrue("template " + type, cells.getChildAt(i) instanceof CustomImageView);
            }
        }
    }

    @Test
    public void tapOnAnEmptyCellPicksAPhotoIntoIt() {
        MadasdasdghActivity editor = openEditor(2).get();
        View second = cells().getChildAt(1);

        tap(second, second.getWidth() / 2f, second.getHeight() / 2f);
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The request code is the tapped cell's index, 1 for the second cell. The picker is a
        // chooser whose EXTRA_INTENT asks for image content.
        assertEquals(1, pick.requestCode);
        Intent wanted = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, wanted.getAction());
        assertEquals("image/*", wanted.getType());
        // Cancelling selects nothing, and the cell centre stays without the red square.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(SelectedPhotos.getInstance().getPhotos().isEmpty());
        assertNotEquals(RED, pixel(second, 0.5f, 0.5f));

        tap(second, second.getWidth() / 2f, second.getHeight() / 2f);
        Uri uri = answerPick(editor, photo());
        // The answered URI is stored under index 1, and only that cell shows the red square at its
        // centre.
        assertEquals(uri, SelectedPhotos.getInstance().getUri(1));
        assertEquals(1, SelectedPhotos.getInstance().getPhotos().size());
        assertEquals(RED, pixel(second, 0.5f, 0.5f));
        assertNotEquals(RED, pixel(cells().getChildAt(0), 0.5f, 0.5f));
    }

    @Test
    public void cellOptionsRotateReplaceCancelAndDelete() throws Exception {
        MadasdasdghActivity editor = editorWithPhoto();
        View cell = cells().getChildAt(0);
        // Sampled 5% in from the top left, where the pattern's green square lies.
        assertEquals(GREEN, pixel(cell, 0.05f, 0.05f));

        // A tap on a cell that holds a photo opens the options popup instead of the picker.
        tap(cell, 10, 10);
        optionsShown().findViewById(R.id.editphoto).performClick();
        // The green corner moving to the top right shows a quarter turn clockwise; the action also
        // closes the popup.
        assertEquals(GREEN, pixel(cell, 0.95f, 0.05f));
        assertEquals(BLUE, pixel(cell, 0.05f, 0.05f));
        assertNull(optionsShown());

        tap(cell, 10, 10);
        optionsShown().findViewById(R.id.cencalphoto).performClick();
        assertNull(optionsShown());

        tap(cell, 10, 10);
        optionsShown().findViewById(R.id.updatephoto).performClick();
        assertNull(optionsShown());
        // Replacing starts a picker with request code 0, the cell's index. peek leaves it queued
        // for answerPick.
        assertEquals(0, shadowOf(editor).peekNextStartedActivityForResult().requestCode);
        answerPick(editor, photo());
        // The replacement shows unrotated, and the cell still holds a single photo.
        assertEquals(GREEN, pixel(cell, 0.05f, 0.05f));
        assertEquals(1, SelectedPhotos.getInstance().getPhotos().size());

        tap(cell, 10, 10);
        optionsShown().findViewById(R.id.deletephoto).performClick();
        // Deleting empties the selection and removes the photo from the cell.
        assertTrue(SelectedPhotos.getInstance().getPhotos().isEmpty());
        assertNotEquals(RED, pixel(cell, 0.5f, 0.5f));
    }

    /**
     * Builds a horizontal two-finger gesture around the cell's centre. Finger 0 goes down at c -
     * from, and pointer index 1 is encoded in the action bits for its down and up. Both fingers
     * then move out to c - to and c + to before lifting one at a time. Doubling the spread doubles
     * the distance between the fingers.
     */
    private static void pinch(View cell, float from, float to) {
        float c = cell.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        touch(cell, MotionEvent.ACTION_DOWN, c - from, c);
        int[] actions = {MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
        float[] spreads = {from, to, to};
        for (int k = 0; k < 3; k++) {
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                coords[i] = new MotionEvent.PointerCoords();
                coords[i].x = i == 0 ? c - spreads[k] : c + spreads[k];
                coords[i].y = c;
            }
            // Two pointers, with meta, button, device, edge, source and flags all 0 and precision
            // 1.
            MotionEvent event = MotionEvent.obtain(now, now, actions[k], 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            cell.dispatchTouchEvent(event);
            event.recycle();
        }
        touch(cell, MotionEvent.ACTION_UP, c - to, c);
    }

    @Test
    public void dragMovesAndPinchZoomsThePhotoUntilRotateOrDeleteResetsIt() throws Exception {
        MadasdasdghActivity editor = editorWithPhoto();
        View cell = cells().getChildAt(0);
        // If the photo fills the cell, the red square spans 25% to 75% of the width, so 12.5% is
        // blue. Doubling around the centre stretches red to 0% to 100%, which turns 12.5% red.
        assertEquals(BLUE, pixel(cell, 0.125f, 0.5f));

        pinch(cell, cell.getWidth() / 8f, cell.getWidth() / 4f);
        assertEquals(RED, pixel(cell, 0.125f, 0.5f));
        assertNull(optionsShown());
        tap(cell, 10, 10);
        optionsShown().findViewById(R.id.editphoto).performClick();
        // Rotating resets the zoom, so the sample is blue again.
        assertEquals(BLUE, pixel(cell, 0.125f, 0.5f));

        // Dragging right by a quarter of the width shifts red from 25%–75% to 50%–100%, so 83%
        // turns red. The drag opens neither the popup nor a picker.
        float c = cell.getWidth() / 2f;
        touch(cell, MotionEvent.ACTION_DOWN, c, c);
        touch(cell, MotionEvent.ACTION_MOVE, c + cell.getWidth() / 4f, c);
        touch(cell, MotionEvent.ACTION_UP, c + cell.getWidth() / 4f, c);
        assertEquals(RED, pixel(cell, 0.83f, 0.5f));
        assertNull(optionsShown());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());

        tap(cell, 10, 10);
        // After delete, a tap on the now empty cell opens the picker. The new photo starts
        // unmoved, so 83% is blue.
        optionsShown().findViewById(R.id.deletephoto).performClick();
        tap(cell, 10, 10);
        answerPick(editor, photo());
        assertEquals(BLUE, pixel(cell, 0.83f, 0.5f));
    }

    @Test
    public void aTouchGoesToTheCellWhosePolygonHoldsIt() {
        // Taps go to the whole layout at positions measured in multiples of the first cell's
        // width. The expected request code shows which cell's polygon took each tap.
        MadasdasdghActivity editor = openEditor(29).get();
        RelativeLayout cells = cells();
        int size = cells.getChildAt(0).getWidth();
        int[][] touches = {{size / 2 + 2, size / 8, 0}, {size / 4, size * 3 / 4, 1}, {size * 3 / 4, size * 3 / 4, 2}};
        for (int[] t : touches) {
            tap(cells, t[0], t[1]);
            assertEquals(t[2], shadowOf(editor).getNextStartedActivityForResult().requestCode);
        }
    }

    @Test
    @Config(qualifiers = "w328dp-xxhdpi")
    public void aTouchBesideASlantedSeamGoesToTheCellDrawnThere() {
        // 984 px wide: a template gets 936 px, and a spacing of 8 dp is 24 px.
        MadasdasdghActivity editor = openEditor(36).get(); // zigzag: the top piece's left corner at y 451
        tap(cells(), 1, 449);
        // Two pixels above that corner, the tap still reaches cell 0.
        assertEquals(0, shadowOf(editor).getNextStartedActivityForResult().requestCode);

        editor = openEditor(60).get(); // at x 0, cell 0 ends at y 222 and cell 2 starts 24 px lower
        // At x 0 the gap runs from y 222 to 246. A tap at y 243 falls in the gap and starts no
        // picker, and y 249 lies in cell 2.
        tap(cells(), 1, 243);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        tap(cells(), 1, 249);
        assertEquals(2, shadowOf(editor).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void slantedPolygonHitTest() {
        // The left edge is x = y/2 and the right edge is x = 100 - y/2. At y 60 the inside runs
        // from 30 to 70, so 20 and 80 are outside. At y 10 it reaches 95, so (90, 10) is inside,
        // and y 101 is past the apex.
        PointPath triangle = new PointPath();
        triangle.addPoint(new Point(0, 0));
        triangle.addPoint(new Point(100, 0));
        triangle.addPoint(new Point(50, 100));
        assertTrue(triangle.contains(50, 50));
        assertTrue(triangle.contains(90, 10));
        assertFalse(triangle.contains(20, 60));
        assertFalse(triangle.contains(80, 60));
        assertFalse(triangle.contains(50, 101));
    }

    @Test
    public void selectedPhotosKeepOnePhotoACell() {
        // A fresh instance rather than the singleton, so no state from the editor tests applies. A
        // second photo for index 0 replaces the first instead of adding one. Removing index 0
        // leaves cell 1's URI untouched.
        SelectedPhotos photos = new SelectedPhotos();
        photos.addPhoto(item(0, "content://a"));
        photos.addPhoto(item(1, "content://b"));
        photos.addPhoto(item(0, "content://c"));
        assertEquals(2, photos.getPhotos().size());
        assertEquals(Uri.parse("content://c"), photos.getUri(0));
        photos.removeByIndex(0);
        assertNull(photos.getUri(0));
        assertEquals(Uri.parse("content://b"), photos.getUri(1));
    }

    private static PhotoItem item(int index, String uri) {
        PhotoItem item = new PhotoItem();
        item.setIndex(index);
        item.setUri(Uri.parse(uri));
        return item;
    }
}
