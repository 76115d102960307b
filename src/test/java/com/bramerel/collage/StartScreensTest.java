/*
 * Robolectric tests of the app's opening path: the splash hands over to home, and home opens the
 * editor or, on back, an exit screen that shows the first held ad campaign and can end the
 * process. Campaigns come only from the shared MobVista object, which @Before empties and
 * setCampaign fills, so each test picks its own ad case. Image loads end on other threads and post
 * back to the main looper, so the waits pair sleeps with looper idling. Tests reach the exit
 * screen through openExitScreen, which also records home for later checks, and exit clicks go
 * through clickTrappingExit so that System.exit does not end the run.
 */
package com.bramerel.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.collage.core.StarLevelLayoutView;
import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.collage.dasgwewe.hytgbfd.MainActivity;
import com.bramerel.collage.dasgwewe.hytgbfd.MyApp;
import com.bramerel.collage.dasgwewe.hytgbfd.NativeAdActivity;
import com.bramerel.collage.dasgwewe.hytgbfd.SplashActivity;
import com.bramerel.editor.mavin.R;
import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Gives each test fresh files for the PNG URLs; they are removed when the test ends.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only by openExitScreen; the confirm test reads it afterwards to see that home was
     * finished too.
     */
    private MainActivity home;

    @Before
    public void noCampaigns() {
        // The campaign list lives in one shared SDK object, so a campaign set by an earlier test
        // could leak in; null clears the list and adds nothing, which leaves the no-ad case as the
        // default.
        MobVistaSDKFactory.getMobVistaSDK().setCampaigns(null);
    }

    @Test
    public void appStartInitsAdSdkAndSplashOpensHome() throws Exception {
        // Robolectric's application for this test, cast to MyApp.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // init runs on MyApp's own thread; this test's app instance marks that its init ran.
        for (int i = 0; i < 40 && MobVistaSDKFactory.getMobVistaSDK().getContext() != app; i++) {
            Thread.sleep(50);
        }
        assertSame(app, MobVistaSDKFactory.getMobVistaSDK().getContext());
        // init also passes the context's package name to the a_2 holder, so this checks which
        // package the SDK was given.
        assertEquals("com.bramerel.editor.mavin", com.mobvista.msdk.base.c.a_2.c().a());

        // setup() takes the splash through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started at once, so the move to home has to be delayed work.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        // Up to 40 rounds, about 4 s: idle runs what is already due on the main looper, and the
        // sleep gives other threads time to post their work.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(100);
        }
        assertNotNull("splash never moved on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash closes itself after starting home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftWithBackOpensNothing() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.finish(); // back
        Thread.sleep(2500); // past the splash's 2 s
        shadowOf(Looper.getMainLooper()).idle();
        // Well past the delay and with the queue run, a splash that was finished first must still
        // start nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeOpensEditorAndBackOpensExitScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // what the back key started.
        main.findViewById(R.id.start_collage).performClick();
        assertEquals(MadasdasdghActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A result of true means home handled back itself, by starting the exit screen, instead of
        // closing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(NativeAdActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitScreenWithoutCampaignStopsLoadingAndShowsNoAd() {
        NativeAdActivity exit = openExitScreen();
        // @Before left no campaign, so once openExitScreen has idled, the progress view must be
        // stopped and the ad block hidden.
        assertEquals(View.GONE, exit.findViewById(R.id.mobvista_feeds_progress).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.mobvista_feeds_ll_root).getVisibility());
    }

    @Test
    public void exitScreenShowsFirstCampaign() throws Exception {
        // The icon is 6 by 4 and the image 10 by 5; the different widths let the checks below tell
        // which bitmap landed in which view.
        setCampaign(png("icon", 6, 4), png("image", 10, 5));
        NativeAdActivity exit = openExitScreen();
        assertEquals(View.GONE, exit.findViewById(R.id.mobvista_feeds_progress).getVisibility());
        View root = exit.findViewById(R.id.mobvista_feeds_ll_root);
        assertEquals(View.VISIBLE, root.getVisibility());
        // The name, description and button text come from the campaign's appName, appDesc and
        // adCall.
        assertEquals("Ad App", text(exit, R.id.mobvista_feeds_app_name));
        assertEquals("An app", text(exit, R.id.mobvista_feeds_app_desc));
        assertEquals("Install", text(exit, R.id.mobvista_feeds_tv_cta));
        StarLevelLayoutView stars = exit.findViewById(R.id.mobvista_feeds_star);
        assertEquals(5, stars.getChildCount());
        // A rating of 3.0 lights the first three stars: children 0, 1 and 2 use the selected
        // drawable, and 3 and 4 use the normal one.
        for (int i = 0; i < 5; i++) {
            int res = shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals("star " + i, i < 3 ? R.drawable.mobvista_wall_star_sel : R.drawable.mobvista_wall_star_nor, res);
        }
        ImageView icon = exit.findViewById(R.id.mobvista_feeds_icon);
        ImageView image = exit.findViewById(R.id.mobvista_feeds_image);
        // Each waitFor polls for up to about 5 s; once the image is in, the icon is checked the
        // same way.
        waitFor(image);
        assertEquals(6, ((BitmapDrawable) waitFor(icon).getDrawable()).getBitmap().getWidth());
        assertEquals(10, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // A listener on the root means a click on the ad block is handled.
        assertTrue(root.hasOnClickListeners());
    }

    @Test
    public void failedImageDownloadLeavesIconBlank() throws Exception {
        // The icon URL points to port 1 on loopback, so its download is expected to fail while the
        // image still loads.
        setCampaign("http://127.0.0.1:1/icon", png("image", 10, 5));
        NativeAdActivity exit = openExitScreen();
        // AsyncTask runs tasks one after another: the icon's task is done once the image shows.
        waitFor((ImageView) exit.findViewById(R.id.mobvista_feeds_image));
        // The failed icon leaves its view without a drawable and does not stop the texts from
        // showing.
        assertNull(((ImageView) exit.findViewById(R.id.mobvista_feeds_icon)).getDrawable());
        assertEquals("Ad App", text(exit, R.id.mobvista_feeds_app_name));
    }

    @Test
    public void confirmFinishesRegisteredActivitiesAndExits() {
        NativeAdActivity exit = openExitScreen();
        // Status 0 shows that the confirm click ran through to System.exit(0); home, opened by
        // openExitScreen, must be finishing as well.
        assertEquals(Integer.valueOf(0), clickTrappingExit(exit.findViewById(R.id.btn_confirm)));
        assertTrue(home.isFinishing());
    }

    @Test
    public void cancelFinishesExitScreenAndExits() {
        NativeAdActivity exit = openExitScreen();
        // Cancel also ends in System.exit(0), after finishing the exit screen.
        assertEquals(Integer.valueOf(0), clickTrappingExit(exit.findViewById(R.id.btn_cancel)));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void ratingZeroShowsFiveLitStars() {
        StarLevelLayoutView stars = new StarLevelLayoutView(RuntimeEnvironment.getApplication());
        // A rating of 0 is not drawn as zero stars: all five children exist, and the last one,
        // index 4, uses the selected drawable.
        stars.setRating(0);
        assertEquals(5, stars.getChildCount());
        assertEquals(R.drawable.mobvista_wall_star_sel,
                shadowOf(((ImageView) stars.getChildAt(4)).getDrawable()).getCreatedFromResId());
    }

    /** Home, back, then the exit screen built from the intent home started. */
    private NativeAdActivity openExitScreen() {
        // Kept in the field so the confirm test can check home afterwards.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The back key makes home start the exit screen; its return value is checked in another
        // test.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Built from home's own intent, so the exit screen gets whatever extras home sent.
        NativeAdActivity exit = Robolectric.buildActivity(NativeAdActivity.class, intent).setup().get();
        // Runs what is already posted to the main looper, so results posted during setup reach the
        // views before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    private static void setCampaign(String icon, String image) {
        // Replaces whatever the shared list held with one campaign rated 3.0.
        MobVistaSDKFactory.getMobVistaSDK().setCampaigns(Collections.singletonList(
                new CampaignEx("Ad App", "An app", icon, image, "Install", 3.0, "1 MB")));
    }

    /** Clicks with System.exit trapped; returns the exit status asked for, or null. */
    private static Integer clickTrappingExit(View button) {
        // A one-element array lets the anonymous manager write the status back.
        final Integer[] status = {null};
        // Kept for the finally block; if it stayed installed, this manager would block every later
        // System.exit in the JVM.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so this manager changes only System.exit.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int code) {
                // Recording the code and then throwing keeps the JVM from halting; the exception
                // unwinds out of performClick to the catch below.
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            // If the click never calls System.exit, nothing is thrown and the method returns null.
            button.performClick();
        } catch (SecurityException expected) {
            // the click went as far as System.exit
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    private static ImageView waitFor(ImageView view) throws InterruptedException {
        // Up to 50 rounds of 100 ms, about 5 s: the sleep lets the loader thread finish, and idle
        // runs the callback it posted, which sets the drawable.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("image never arrived", view.getDrawable());
        return view;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A PNG file URL. */
    private String png(String name, int w, int h) throws Exception {
        // TemporaryFolder.newFile throws if the name already exists, so each call within one test
        // needs its own name, as icon and image have.
        return EditorSupport.pngUrl(tmp.newFile(name + ".png"), w, h);
    }
}
