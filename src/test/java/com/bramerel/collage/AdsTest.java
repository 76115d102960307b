/*
 * Robolectric tests for the ad wall. One test drives the editor's ad button into WallActivity and
 * counts its rows. The others build a_2 directly over CampaignEx lists to check how rows are
 * bound, how a reused row is rebound, that a late icon load is dropped, and what the offset
 * argument does. Helpers read a row's parts by child position and poll for icons that arrive after
 * getView returns.
 */
package com.bramerel.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bramerel.collage.dasgwewe.hytgbfd.MadasdasdghActivity;
import com.bramerel.editor.mavin.R;
import com.mobvista.msdk.appwall.WallActivity;
import com.mobvista.msdk.appwall.a.a_2;
import com.mobvista.msdk.appwall.view.StarLevelView;
import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Used only as the parent argument of getView.
     */
    private final ListView parent = new ListView(RuntimeEnvironment.getApplication());

    @Before
    public void noCampaigns() {
        MobVistaSDKFactory.getMobVistaSDK().setCampaigns(null);
    }

    @Test
    public void adButtonOpensWallListingCampaigns() {
        MobVistaSDKFactory.getMobVistaSDK().setCampaigns(Arrays.asList(
                campaign("Wall One", null, 4.0), campaign("Wall Two", null, 2.0)));
        // setup runs the editor through create, start and resume so that its views exist.
        MadasdasdghActivity editor = Robolectric.buildActivity(MadasdasdghActivity.class).setup().get();
        editor.findViewById(R.id.btn_ad).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(WallActivity.class.getName(), intent.getComponent().getClassName());

        WallActivity wall = Robolectric.buildActivity(WallActivity.class, intent).setup().get();
        // Idling the main looper runs the posted work. After that the list is expected to hold one
        // row per campaign, in list order.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("Wall One", title(list.getChildAt(0)));
        assertEquals("Wall Two", title(list.getChildAt(1)));
    }

    @Test
    public void reusedRowShowsTheNewCampaign() throws Exception {
        CampaignEx first = campaign("First", null, 5.0);
        CampaignEx second = campaign("Second", png("second", 7), 3.5);
        a_2 adapter = new a_2(ctx, Arrays.asList(first, second), 0);
        List<Object> clicks = recordClicks(adapter);
        // Passing null as the reused view makes getView build a new row.
        View row = adapter.getView(0, null, parent);
        assertEquals("First", title(row));

        // Passing the old row back is expected to rebind it in place rather than build a new one.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("Second", title(row));
        assertEquals("Second about", ((TextView) content(row).getChildAt(2)).getText().toString());
        LinearLayout stars = (LinearLayout) content(row).getChildAt(1);
        assertEquals(5, stars.getChildCount());
        boolean[] on = new boolean[5];
        for (int i = 0; i < 5; i++) on[i] = ((StarLevelView) stars.getChildAt(i)).isOn();
        // A rating of 3.5 is expected to light four of the five stars.
        assertEquals("[true, true, true, true, false]", Arrays.toString(on));

        row.performClick();
        // The click reports the row's position and then its campaign.
        assertEquals(Arrays.<Object>asList(1, second), clicks);
        // The icon's width matches the 7-pixel PNG given to the second campaign.
        assertEquals(7, waitForIcon(row).getWidth());
    }

    @Test
    public void staleIconLoadDoesNotReachReusedRow() throws Exception {
        // The reused row starts loading the icon of old and is then rebound to a campaign whose
        // icon is not expected to load. Any icon it shows later could therefore only come from the
        // first load.
        CampaignEx old = campaign("Old", png("old", 9), 1.0);
        a_2 adapter = new a_2(ctx, Arrays.asList(old, campaign("New", "http://127.0.0.1:1/new", 1.0)), 0);
        View reused = adapter.getView(0, null, parent);
        adapter.getView(1, reused, parent);
        // A fresh row loads the same file at the same time; once it shows, the stale load is in.
        View fresh = adapter.getView(0, null, parent);
        waitForIcon(fresh);
        // A few more sleeps and idles give any late result posted to the main thread time to run
        // before the check.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(bitmap(reused));
    }

    @Test
    public void offsetSkipsLeadingCampaigns() {
        List<CampaignEx> all = Arrays.asList(campaign("A", null, 1.0), campaign("B", null, 1.0),
                campaign("C", null, 1.0));
        // An offset of 1 drops campaign A, so positions 0 and 1 map to B and C.
        a_2 adapter = new a_2(ctx, all, 1);
        List<Object> clicks = recordClicks(adapter);
        assertEquals(2, adapter.getCount());
        assertSame(all.get(1), adapter.getItem(0));
        assertSame(all.get(2), adapter.getItem(1));
        View row = adapter.getView(1, null, parent);
        assertEquals("C", title(row));
        row.performClick();
        // The reported index is the position among the remaining rows, not in the full list.
        assertEquals(Arrays.<Object>asList(1, all.get(2)), clicks);
    }

    private static CampaignEx campaign(String name, String icon, double rating) {
        return new CampaignEx(name, name + " about", icon, null, "Install", rating, "3 MB");
    }

    /** Index and campaign of each row click, in order. */
    private static List<Object> recordClicks(a_2 adapter) {
        final List<Object> clicks = new ArrayList<Object>();
        adapter.a(new a_2.b_2() {
            @Override public void a(int index, CampaignEx c) {
                clicks.add(index);
                clicks.add(c);
            }
        });
        return clicks;
    }

    private static LinearLayout content(View row) {
        // Rows are expected to hold the icon at child 0 and a LinearLayout at child 2 with the
        // title, the stars and the description at 0, 1 and 2.
        return (LinearLayout) ((ViewGroup) row).getChildAt(2);
    }

    private static String title(View row) {
        return ((TextView) content(row).getChildAt(0)).getText().toString();
    }

    /** The row icon's bitmap; a_2 blanks it with setImageBitmap(null), so the drawable stays. */
    private static Bitmap bitmap(View row) {
        return ((BitmapDrawable) ((ImageView) ((ViewGroup) row).getChildAt(0)).getDrawable()).getBitmap();
    }

    private static Bitmap waitForIcon(View row) throws InterruptedException {
        // Waits at most 50 rounds of 100 ms, about five seconds, and idles the main looper each
        // round so posted results run.
        for (int i = 0; i < 50 && bitmap(row) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("icon never arrived", bitmap(row));
        return bitmap(row);
    }

    /** A square PNG of the given size, as a file URL. */
    private String png(String name, int size) throws Exception {
        return EditorSupport.pngUrl(tmp.newFile(name + ".png"), size, size);
    }
}
