/*
 * Robolectric tests of the launcher and the topic list, plus the helpers ScreensTest reuses to
 * open every screen the way a tap does. goOffline, list, tap and open build on each other: open
 * taps a row of a fresh list and starts the screen from the intent that tap produced, first
 * asserting that the intent names the expected class. The tests cover the list's contents and
 * banner, where each of the 21 positions routes, the online tap through the interstitial, the
 * three menu items and back.
 */
package com.telrivio.world.countries.telugu.gk.worldgktelugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicsActivityTest {

    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes Utils.IsNetConnected return false for every screen built
        // afterwards in the same test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static TopicsActivity list() {
        // setup() runs the activity through create, start and resume, so the list and banner from
        // onCreate are in place.
        return Robolectric.buildActivity(TopicsActivity.class).setup().get();
    }

    /** Taps a row of the topic list and returns the intent it started. */
    static Intent tap(TopicsActivity list, int position) {
        ((ListView) list.findViewById(R.id.mcqslistscreen11)).performItemClick(null, position, position);
        // Runs work the tap posted to the main looper, such as the InterstitialAd.load callback,
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so successive taps each read their
        // own.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Opens the screen that a tap on the topic list starts, as the app does. */
    static <T extends Activity> T open(Class<T> screen, int position) {
        Intent intent = tap(list(), position);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the tapped intent hands the screen the same extras, such as title and
        // DATA_LIST, that the list sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void launcherOpensTopicList() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry rather than named directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstScreenActivity.class.getName(), launch.getComponent().getClassName());

        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class, launch).setup().get();
        first.findViewById(R.id.btnStart).performClick();
        assertEquals(TopicsActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void listShowsEveryCategoryAndBannerOnline() {
        TopicsActivity list = list();
        ListView listView = list.findViewById(R.id.mcqslistscreen11);
        // The category asset gives 21 rows; row 3's title is checked through the adapter's own
        // getView.
        assertEquals(21, listView.getAdapter().getCount());
        TextView row = (TextView) listView.getAdapter().getView(3, null, listView);
        assertEquals("ఐక్యరాజ్య సమితి", row.getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.adViewMcqsScreen11).getVisibility());
    }

    @Test
    public void offlineHidesBannerAndAsksToConnect() {
        goOffline();
        TopicsActivity list = list();
        assertEquals(View.GONE, list.findViewById(R.id.adViewMcqsScreen11).getVisibility());
        assertEquals("Connect internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapRoutesEachPositionToItsScreen() {
        // Offline, each tap starts its screen directly and the list stays open, which the final
        // isFinishing check confirms.
        goOffline();
        TopicsActivity list = list();
        for (int position = 0; position < 21; position++) {
            Class<?> expected = TopicsDetailActivity.class;
            if (position == 0) {
                expected = CountriesActivity.class;
            } else if (position == 1 || position == 12 || position >= 15) {
                expected = TableActivity.class;
            } else if (position == 2) {
                expected = ListScreenActivity2.class;
            } else if (position == 3) {
                expected = UNOActivity.class;
            } else if (position == 8) {
                expected = StatesSymbolsDetailsActivity.class;
            }
            assertEquals("position " + position, expected.getName(), tap(list, position).getComponent().getClassName());
        }
        assertFalse(list.isFinishing());
    }

    @Test
    public void onlineTapOpensScreenWhenInterstitialIsDismissed() {
        TopicsActivity list = list();
        // Online, the screen still opens once the ad is dismissed, which InterstitialAd.show
        // reports at once after showing, and the list finishes.
        assertEquals(UNOActivity.class.getName(), tap(list, 3).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void rateOpensStoreAndFallsBackToWebPage() {
        TopicsActivity list = list();
        String id = list.getPackageName();
        shadowOf(list).clickMenuItem(R.id.action_rate);
        // The first choice is the store's market URI for this package.
        assertEquals(Uri.parse("market://details?id=" + id), shadowOf(list).getNextStartedActivity().getData());

        // With no store app, only the web page can be opened.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id));
        // A browser entry lets only the web intent resolve.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes startActivity throw for an intent nothing resolves, so the
        // market intent fails and the web page is opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(list).clickMenuItem(R.id.action_rate);
        assertEquals(web.getData(), shadowOf(list).getNextStartedActivity().getData());
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        TopicsActivity list = list();
        shadowOf(list).clickMenuItem(R.id.action_moreapps);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the prefix is checked; the developer id after it is not.
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void shareOffersStoreLinkAsPlainText() {
        TopicsActivity list = list();
        shadowOf(list).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // Sharing goes through a chooser wrapping a plain-text intent whose text carries the store
        // link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + list.getPackageName()));
    }

    @Test
    public void backOpensFirstScreen() {
        TopicsActivity list = list();
        list.onBackPressed();
        // Back starts the launch screen again and finishes the list.
        assertEquals(FirstScreenActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
