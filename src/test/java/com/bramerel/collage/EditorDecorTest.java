/*
 * Robolectric tests that open the editor before each test and drive it through its buttons,
 * popups, dialogs and sticker touches, reading private state by reflection through field. The
 * popup helpers open a list by clicking a button and close it with a back key press, so each step
 * leaves no popup showing for the next. The tests also load the shipped configs directly and check
 * StickerView's rotatePoint and intersect against hand-worked numbers.
 */
package com.bramerel.collage;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import com.bramerel.collage.core.*;
import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.collage.dasgwewe.model.*;
import com.bramerel.editor.mavin.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditorDecorTest {

    /**
     * MISSING starts with a slash, so Entity.isAsset reports false for it, and no file lies behind
     * it. RES_APP is installed into the shadow package manager only by the test that expects a
     * copy request.
     */
    private static final String RES_APP = "com.photocollage.photores", MISSING = "/nonexistent/x.png";
    private MadasdasdghActivity activity;
    private RelativeLayout layer;

    /**
     * The sticker list, the photo list and imageSaved outlive an activity, so they are reset
     * before the new editor is built.
     */
    @Before
    public void openEditor() {
        StickerManager.getInstance().clearStickers();
        SelectedPhotos.getInstance().clearPhotos();
        MadasdasdghActivity.imageSaved = false;
        activity = Robolectric.buildActivity(MadasdasdghActivity.class).setup().get();
        // layer is the view that new stickers are added to.
        layer = activity.findViewById(R.id.ornamentImage);
    }

    // --- backgrounds, frames, stickers and text, through the editor ---

    @Test
    public void backgroundThumbnailPaintsItsImageBehindTheCells() {
        LinearLayout thumbs = open(R.id.background, R.id.bf_linearLayout);
        // Three thumbnails, one per background in the shipped config.
        assertEquals(3, thumbs.getChildCount());
        thumbs.getChildAt(1).performClick();
        Bitmap bg = ((BitmapDrawable) activity.findViewById(R.id.content_main).getBackground()).getBitmap();
        assertColor(0xFFB3E5FC, bg.getPixel(32, 32)); // bg_02.png is light blue
    }

    @Test
    public void frameThumbnailLaysItsImageOverTheCanvasKeepingTheMiddleClear() {
        LinearLayout thumbs = open(R.id.photoframe, R.id.bf_linearLayout);
        // Two thumbnails, one per shipped frame.
        assertEquals(2, thumbs.getChildCount());
        thumbs.getChildAt(1).performClick();
        Bitmap frame = ((BitmapDrawable) activity.findViewById(R.id.photoframe_main).getBackground()).getBitmap();
        assertColor(0xFF8E24AA, frame.getPixel(2, 2)); // frame_02.png: purple border
        assertEquals(0, Color.alpha(frame.getPixel(128, 128))); // transparent middle shows the photos
    }

    @Test
    public void stickerPopupShowsGroupsAndAddsTheChosenGroupsItem() {
        LinearLayout items = open(R.id.ornament, R.id.ornament_linearLayout1);
        LinearLayout groups = popup().getContentView().findViewById(R.id.ornament_linearLayout2);
        // The group row has two groups, and the item row starts with the first group's two items.
        assertEquals(2, groups.getChildCount());
        assertEquals(2, items.getChildCount());
        // Clicking the second group refills the item row, and its second item is then added to
        // layer as the only sticker.
        groups.getChildAt(1).performClick();
        items.getChildAt(1).performClick();
        assertEquals(1, layer.getChildCount());
        StickerView sticker = (StickerView) layer.getChildAt(0);
        assertEquals(List.of(sticker), StickerManager.getInstance().getStickers());
        assertColor(0xFF8E24AA, this.<Bitmap>field(sticker, "image").getPixel(48, 60)); // marks/diamond.png
    }

    @Test
    public void typedTextBecomesAStickerInTheChosenColour() {
        TextPickerDialog dialog = openTextPicker();
        ((ColorSeekBar) dialog.findViewById(R.id.text_picker_color)).setColorIndex(5);
        ((EditText) dialog.findViewById(R.id.text_picker_edit)).setText("Hello");
        // The test expects index 5 on the colour bar, set above, to give text pixels of exactly
        // the asserted colour.
        dialog.findViewById(R.id.text_picker_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, StickerManager.getInstance().getStickers().size());
        Bitmap text = field((StickerView) layer.getChildAt(0), "image");
        assertTrue("no pixel in #43A047", contains(text, 0xFF43A047));
    }

    @Test
    public void blankTextShowsHintAndKeepsDialogOpenUntilCancel() {
        TextPickerDialog dialog = openTextPicker();
        ((EditText) dialog.findViewById(R.id.text_picker_edit)).setText("   ");
        // Whitespace-only text counts as blank.
        dialog.findViewById(R.id.text_picker_confirm).performClick();
        // The hint is read from the latest alert dialog, which is separate from the text dialog
        // that stays showing.
        CharSequence hint = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
        assertEquals(activity.getString(R.string.not_yet_text), hint.toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, layer.getChildCount());
        dialog.findViewById(R.id.text_picker_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearRemovesStickersFrameAndBackgroundButKeepsPhotos() {
        // Each pick closes its popup with back, so the next button opens a fresh one.
        pick(R.id.background, R.id.bf_linearLayout, 0);
        pick(R.id.photoframe, R.id.bf_linearLayout, 0);
        pick(R.id.ornament, R.id.ornament_linearLayout1, 0);
        PhotoItem photo = new PhotoItem();
        SelectedPhotos.getInstance().addPhoto(photo);
        // remove is expected to reset the background and the frame to plain colours, while the
        // photo list keeps the item added above.
        activity.findViewById(R.id.remove).performClick();
        assertEquals(0, layer.getChildCount());
        assertTrue(StickerManager.getInstance().getStickers().isEmpty());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.content_main).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.findViewById(R.id.photoframe_main).getBackground()).getColor());
        assertEquals(List.of(photo), SelectedPhotos.getInstance().getPhotos());
    }

    @Test
    public void missingMaterialAsksTheInstalledResourceAppToCopyIt() {
        PackageInfo info = new PackageInfo();
        info.packageName = RES_APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = RES_APP;
        // Installing the package makes the editor treat the resource app as present.
        shadowOf(activity.getPackageManager()).installPackage(info);

        for (int button : new int[] {R.id.background, R.id.photoframe}) {
            LinearLayout thumbs = open(button, R.id.bf_linearLayout);
            // styleItems is the list behind the open popup, so editing its first entry changes
            // what the first thumbnail loads.
            this.<List<Entity>>field(activity, "styleItems").get(0).setRes(MISSING);
            thumbs.getChildAt(0).performClick();
            // The service's type extra names the kind of material: background, frame, and later
            // element.
            assertCopyRequested(button == R.id.background ? "background" : "frame");
            // back closes the popup so that the next button opens its own list.
            back();
        }
        LinearLayout items = open(R.id.ornament, R.id.ornament_linearLayout1);
        Element element = this.<List<Element>>field(activity, "ornamentItems").get(0);
        String res = element.getPath(); // ConfigLoader caches elements: put the path back afterwards
        try {
            element.setRes(MISSING);
            items.getChildAt(0).performClick();
            assertCopyRequested("element");
        } finally {
            element.setRes(res);
        }
        // One toast per request, three in all.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void missingMaterialWithoutResourceAppStartsNothing() {
        LinearLayout thumbs = open(R.id.background, R.id.bf_linearLayout);
        this.<List<Entity>>field(activity, "styleItems").get(0).setRes(MISSING);
        thumbs.getChildAt(0).performClick();
        // Without the resource app installed, no copy service is started, no toast shows, and the
        // background stays the starting ColorDrawable.
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(activity.findViewById(R.id.content_main).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void eachPopupOpensOnceAndBackClosesItAndNothingElse() {
        for (int button : new int[] {R.id.background, R.id.photoframe, R.id.ornament}) {
            activity.findViewById(button).performClick();
            PopupWindow popup = popup();
            activity.findViewById(button).performClick();
            // A second click on the same button is expected to keep the same popup instead of
            // opening another.
            assertSame(popup, popup());
            assertTrue(popup.isShowing());
            back();
            assertFalse(popup.isShowing());
        }
        // back only closed the popup: the editor is not finishing and no dialog opened.
        assertFalse(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // --- sticker handling ---

    @Test
    public void stickerFollowsADrag() {
        StickerView sticker = addSticker();
        int x = field(sticker, "layoutX"), y = field(sticker, "layoutY");
        int mid = this.<Integer>field(sticker, "layoutWidth") / 2; // square: away from both handles
        touch(sticker, ACTION_DOWN, mid, mid);
        touch(sticker, ACTION_MOVE, mid + 30, mid + 20);
        // The move is 30 and 20 from the down point, so left and top are expected to shift by
        // exactly that much.
        assertEquals(x + 30, sticker.getLeft());
        assertEquals(y + 20, sticker.getTop());
    }

    @Test
    public void cornerHandleScalesAndTurnsStickerUnderTheFinger() {
        StickerView sticker = addSticker();
        Point centre = field(sticker, "center"), handle = field(sticker, "handleBottom");
        int x = field(sticker, "layoutX"), y = field(sticker, "layoutY");
        // hitTest returns 2 for the corner handle and 1 for the delete handle, as a later test
        // checks.
        assertEquals(2, sticker.hitTest(handle.x, handle.y));
        touch(sticker, ACTION_DOWN, handle.x, handle.y);
        // From lower right to straight below the centre, 1.5 times as far: +45 degrees, 1.5x size.
        double reach = 1.5 * Math.hypot(x + handle.x - centre.x, y + handle.y - centre.y);
        // centre and reach are in parent coordinates, so subtracting layoutX and layoutY gives the
        // point inside the view that the event needs.
        touch(sticker, ACTION_MOVE, centre.x - x, (float) (centre.y + reach - y));
        handle = field(sticker, "handleBottom");
        // The handle is expected to land within 3 pixels of the finger.
        assertEquals(centre.x, this.<Integer>field(sticker, "layoutX") + handle.x, 3);
        assertEquals(centre.y + reach, this.<Integer>field(sticker, "layoutY") + handle.y, 3);
        assertEquals(45f, this.<Float>field(sticker, "rotation"), 1f);
    }

    @Test
    public void cornerHandleDraggedOntoTheCentreTurnsNothing() {
        StickerView sticker = addSticker();
        Point centre = field(sticker, "center"), handle = field(sticker, "handleBottom");
        touch(sticker, ACTION_DOWN, handle.x, handle.y);
        // The first move puts the finger on the centre, where the angle is undefined. The second
        // goes 80 pixels down and right, along the handle's own diagonal, so a net rotation of 0
        // shows that the step through the centre added no turn.
        touch(sticker, ACTION_MOVE, centre.x - this.<Integer>field(sticker, "layoutX"),
                centre.y - this.<Integer>field(sticker, "layoutY"));
        touch(sticker, ACTION_MOVE, centre.x + 80 - this.<Integer>field(sticker, "layoutX"),
                centre.y + 80 - this.<Integer>field(sticker, "layoutY"));
        assertEquals(0f, this.<Float>field(sticker, "rotation"), 1f);
    }

    @Test
    public void touchSelectsOneStickerAndOnlyASelectedOneCanBeDeleted() {
        StickerView first = addSticker(), second = addSticker();
        Point delete = field(first, "handleTop");
        assertEquals(1, first.hitTest(delete.x, delete.y));

        // Touching the second sticker selects it and clears the selection of the first.
        touch(second, ACTION_DOWN, 60, 60);
        assertFalse(first.selected);
        assertTrue(second.selected);

        touch(first, ACTION_DOWN, delete.x, delete.y); // unselected: only selects it
        assertSame(layer, first.getParent());
        assertTrue(first.selected);
        assertFalse(second.selected);
        // A second touch on the delete handle of the now selected sticker removes it from layer.
        touch(first, ACTION_DOWN, delete.x, delete.y);
        assertNull(first.getParent());
        assertEquals(1, layer.getChildCount());
    }

    // --- material configs and sticker geometry ---

    @Test
    public void shippedConfigsNameMaterialsThatExist() throws Exception {
        Context ctx = activity.getApplicationContext();
        List<ElementType> groups = ConfigLoader.loadElements(ctx);
        assertEquals(2, groups.size());
        assertEquals("element/shapes", groups.get(0).getFolder());
        for (ElementType group : groups) {
            assertEquals(2, group.getElements().size());
            // Opening and closing each asset proves that the path exists, since open throws
            // IOException for a missing asset.
            ctx.getAssets().open(group.getIconPath()).close();
            for (Element e : group.getElements()) {
                ctx.getAssets().open(e.getThumbPath(group.getFolder())).close();
                ctx.getAssets().open(e.getPath()).close();
            }
        }
        for (int type = 0; type < 2; type++) {
            List<Entity> entities = ConfigLoader.loadEntities(ctx, type); // 1 backgrounds, 0 frames
            // Backgrounds and frames come back as their own subclasses, three and two of them.
            assertEquals(type == 1 ? 3 : 2, entities.size());
            for (Entity e : entities) {
                assertEquals(type == 1 ? BackgroundEntity.class : FrameEntity.class, e.getClass());
                ctx.getAssets().open(e.getThumbPath()).close();
                ctx.getAssets().open(e.getPath()).close();
            }
        }
    }

    @Test
    public void rotatePointTurnsClockwiseOnScreenInEveryQuadrant() {
        // {x, y, expected x, expected y} about (10, 20), by 90 degrees
        int[][] cases = {{15, 20, 10, 25}, {10, 25, 5, 20}, {5, 20, 10, 15}, {10, 15, 15, 20},
                {13, 24, 6, 23}, {7, 24, 6, 17}, {7, 16, 14, 17}, {13, 16, 14, 23}};
        for (int[] c : cases) {
            // Turning clockwise on screen, where y grows downward, maps an offset (dx, dy) to
            // (-dy, dx). (15, 20) is 5 right of the centre and goes to 5 below it, (10, 25). (13,
            // 24) has offset (3, 4), which becomes (-4, 3), giving (6, 23).
            Point turned = StickerView.rotatePoint(new Point(10, 20), new Point(c[0], c[1]), 90);
            assertEquals("from " + c[0] + "," + c[1], new Point(c[2], c[3]), turned);
        }
    }

    @Test
    public void intersectFindsWhereTwoSlantedLinesCross() {
        // intersect is an instance method, so a real sticker is built to call it.
        StickerView sticker = addSticker();
        // The first line is y = 10 + (x - 10) / 2 and the second is y = 50 - x; they meet at x =
        // 30, y = 20.
        Point crossing = sticker.intersect(new Point(10, 10), new Point(50, 30), new Point(10, 40), new Point(40, 10));
        assertEquals(new Point(30, 20), crossing);
    }

    private LinearLayout open(int button, int list) {
        activity.findViewById(button).performClick();
        return popup().getContentView().findViewById(list);
    }

    private void pick(int button, int list, int index) {
        open(button, list).getChildAt(index).performClick();
        back();
    }

    private StickerView addSticker() {
        pick(R.id.ornament, R.id.ornament_linearLayout1, 1); // shapes/square.png, 96 x 96
        // The newest sticker is the last child of layer.
        return (StickerView) layer.getChildAt(layer.getChildCount() - 1);
    }

    private TextPickerDialog openTextPicker() {
        activity.findViewById(R.id.picture).performClick();
        // The picture button opens the text dialog, which becomes the latest dialog.
        return (TextPickerDialog) ShadowDialog.getLatestDialog();
    }

    private PopupWindow popup() {
        // popupWindow is the editor's private field that holds the current popup.
        return field(activity, "popupWindow");
    }

    private void back() {
        // onKeyDown must return true, meaning the editor consumed the back key.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    private void assertCopyRequested(String type) {
        // Each call takes the next started service, so repeated calls check the requests in order.
        Intent copy = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.prisario.action_copy_photoCollage_res", copy.getAction());
        assertEquals(type, copy.getStringExtra("type"));
        assertEquals(activity.getString(R.string.load_material), ShadowToast.getTextOfLatestToast());
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0 and no meta keys are set; dispatchTouchEvent sends the
        // event through the view's normal touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** RGB within 8 per channel: images are decoded as RGB_565. */
    private static void assertColor(int expected, int actual) {
        // Shifts 0, 8 and 16 pick blue, green and red; alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 255, (actual >> shift) & 255, 8);
    }

    private static boolean contains(Bitmap bitmap, int color) {
        // Needs an exact ARGB match somewhere in the bitmap.
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (bitmap.getPixel(x, y) == color) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    private <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so a field declared in a
            // superclass is not found. A missing field fails the test with an AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
