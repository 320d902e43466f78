/*
 * Checks MainActivity's behaviour under Robolectric. Each test starts the activity, reads rows by
 * binding holders by hand, and clicks menu items through the activity's shadow, keeping the intent
 * each click starts. Ad activity is counted from the log lines that the stub ad classes write
 * under the tags StartAppAd and InterstitialAd. GlobalItem's static list and click count outlive a
 * single test, so each test first resets them as a fresh process would.
 */
package com.edu.chemicalformuladictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The app's package, used to build the store links the tests expect.
     */
    static final String PACKAGE = "com.edu.chemicalformuladictionary";
    Context app = RuntimeEnvironment.getApplication();

    /** MainActivity as if assets/document.json could not be read. */
    public static class NoDocumentActivity extends MainActivity {
        @Override
        public AssetManager getAssets() {
            // The framework's assets lack the app's document.json, so reading the document fails.
            return Resources.getSystem().getAssets();
        }
    }

    @Before
    public void startAsANewProcess() {
        // Row taps and menu items share this count, so a value left by an earlier test would shift
        // when interstitials appear.
        GlobalItem.total_click = 0;
        GlobalItem.lists.clear();
    }

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds and binds a holder for any position, independent of layout, so rows that would be off
     * screen can still be read.
     */
    ListHolder row(MainActivity activity, int position) {
        ListHolder holder = activity.adapater.createViewHolder(activity.rv_data, 0);
        activity.adapater.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Returns the intent the click started, or null when it started none; reading it also takes it
     * off the shadow's queue.
     */
    Intent clickMenu(MainActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The splash writes one StartAppAd line at start, so each further line counts as one ad
     * request.
     */
    int startAppRequests() {
        return ShadowLog.getLogsForTag("StartAppAd").size() - 1; // the splash logs once
    }

    /**
     * The stub's show writes one line under this tag for each interstitial shown.
     */
    int interstitialsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    // What the app offers

    @Test
    public void browseShowsEveryEntryOfTheDocument() {
        MainActivity activity = start();
        assertEquals(12, activity.adapater.getItemCount());
        ListHolder row = row(activity, 11);
        assertEquals("Magnesium", row.txt_main.getText().toString());
        assertEquals("Mg", row.txt_shortname.getText().toString());
        assertEquals("12", row.txt_automicnumber.getText().toString());
        assertEquals("24.305", row.txt_automic_mass.getText().toString());
        assertEquals(View.VISIBLE, row.txt_automic_mass.getVisibility());
        assertEquals(0, startAppRequests());
        activity.finish(); // reopened after Back, in the same process
        // Nothing is reset between the two starts, so a count of 12 shows that the second load
        // does not add to the first.
        assertEquals(12, start().adapater.getItemCount());
    }

    @Test
    public void searchFiltersByNameOrNumberAndClearingShowsAll() {
        MainActivity activity = start();
        SearchView search = activity.findViewById(R.id.serachbar);
        search.setQuery("HE", false);
        // Upper-case HE still finds Helium, so title matching ignores case.
        assertEquals(1, activity.adapater.getItemCount());
        assertEquals("Helium", row(activity, 0).txt_main.getText().toString());
        // Submitted text filters like typed text; 1 leaves four rows because an index matches when
        // it contains the text anywhere.
        search.setQuery("1", true);
        assertEquals(4, activity.adapater.getItemCount());
        search.setQuery("", false);
        assertEquals(12, activity.adapater.getItemCount());
    }

    @Test
    public void tappingAFilteredRowOpensThatEntrysPage() {
        MainActivity activity = start();
        ((SearchView) activity.findViewById(R.id.serachbar)).setQuery("ne", false);
        // This is row 1 of the filtered list, so reaching the Neon page shows that the tap uses
        // the filtered position rather than the full list's.
        row(activity, 1).lnr_main.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        // Started from the captured intent, the page looks up its position in GlobalItem.lists,
        // which must therefore hold the filtered rows.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/pages/neon.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void shareSendsTheAppLink() {
        MainActivity activity = start();
        Intent intent = clickMenu(activity, R.id.action_share);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Chemical Formula", intent.getStringExtra(Intent.EXTRA_TITLE));
        // The shared text is GlobalItem.share, then a newline, then the store details link.
        assertEquals(GlobalItem.share + "\nhttp://play.google.com/store/apps/details?id=" + PACKAGE,
                intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, startAppRequests());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        Intent intent = clickMenu(start(), R.id.action_moreapps);
        // By default the shadow records started intents without resolving them, so the market link
        // is kept exactly as the app built it.
        assertEquals(Uri.parse("market://developer?id=ExampleDeveloper"), intent.getData());
    }

    @Test
    public void rateUsOpensTheAppsStorePage() {
        Intent intent = clickMenu(start(), R.id.action_rateus);
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), intent.getData());
        assertEquals(1, startAppRequests());
    }

    @Test
    public void adsShowABannerAndAnInterstitialOnEveryThirdTapOfARowOrMenuItem() {
        MainActivity activity = start();
        LinearLayout banner = activity.findViewById(R.id.lv_adview);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        for (int tap = 1; tap <= 6; tap++) {
            if (tap % 2 == 0) {
                clickMenu(activity, R.id.action_moreapps);
            } else {
                row(activity, 0).lnr_main.performClick();
            }
            // Taps alternate between row 0 and More apps and share one count; tap / 3 gives 0
            // after taps 1 and 2, 1 after taps 3 to 5, and 2 after tap 6.
            assertEquals(tap / 3, interstitialsShown());
        }
    }

    // Rules behind it

    @Test
    public void searchMatchesTitleInAnyCaseIndexAsTypedAndOneTwoGivesAll() {
        MainActivity activity = start();
        SearchView search = activity.findViewById(R.id.serachbar);
        // The query 1.2 leaves every row, whether it is typed or submitted.
        search.setQuery("1.2", false);
        assertEquals(12, activity.adapater.getItemCount());
        search.setQuery("1.2", true);
        assertEquals(12, activity.adapater.getItemCount());
        search.setQuery("oXyGeN", true);
        assertEquals("Oxygen", row(activity, 0).txt_main.getText().toString());
        search.setQuery("12", false);
        // 12 leaves a single row, so no title contains it and only one index does.
        assertEquals(1, activity.adapater.getItemCount());
        search.setQuery("H", false);
        // Lithium matches through its lower-case h, so titles match anywhere and in any case.
        assertEquals(3, activity.adapater.getItemCount()); // Hydrogen, Helium, Lithium
    }

    @Test
    public void weightOfOneTwoHidesTheMassUntilTheRowIsRebound() {
        MainActivity activity = start();
        // Loading a two-entry document by hand puts entry A, with weight 1.2, at position 0.
        activity.getJsonobjectCountry(new StringBuilder("{\"data\":["
                + "{\"title\":\"A\",\"link\":\"a\",\"short_name\":\"A\",\"index\":\"1\",\"weight\":\"1.2\"},"
                + "{\"title\":\"B\",\"link\":\"b\",\"short_name\":\"B\",\"index\":\"2\",\"weight\":\"2\"}]}"));
        ListHolder row = row(activity, 0);
        assertEquals(View.GONE, row.txt_automic_mass.getVisibility());
        // Rebinding the same holder to B makes the mass visible again, so binding sets the
        // visibility both ways and a reused holder keeps no GONE.
        activity.adapater.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.txt_automic_mass.getVisibility());
    }

    @Test
    public void circleBackgroundCyclesByPositionModTen() {
        MainActivity activity = start();
        int[] circles = {R.drawable.circle_first, R.drawable.circle_sec, R.drawable.circle_third,
                R.drawable.circle_fourth, R.drawable.circle_fifth, R.drawable.circle_sixth,
                R.drawable.circle_seventh, R.drawable.circle_eightth, R.drawable.circle_nine, R.drawable.circle_ten};
        for (int i = 0; i < 12; i++) {
            // Backgrounds repeat every ten rows: row 10 gets circle_first again and row 11 gets
            // circle_sec.
            assertEquals(circles[i % 10],
                    shadowOf(row(activity, i).txt_shortname.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void noBannerWithoutANetwork() {
        // With no active network, the banner container is hidden and no AdView is added to it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LinearLayout banner = start().findViewById(R.id.lv_adview);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void storeLinksFallBackToTheWebWhenNoStoreAppAnswers() {
        // With checking on, starting an intent that nothing resolves throws, so the market links
        // fail and the app must fall back to the web links registered below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String developer = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
        String details = "http://play.google.com/store/apps/details?id=" + PACKAGE;
        for (String url : new String[] {developer, details}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            // Only these two web links resolve, to a fake browser; the details link is http and
            // the developer link is https, so the app must build them exactly so.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        MainActivity activity = start();
        assertEquals(Uri.parse(developer), clickMenu(activity, R.id.action_moreapps).getData());
        assertEquals(Uri.parse(details), clickMenu(activity, R.id.action_rateus).getData());
    }

    @Test
    public void unreadableDocumentLeavesTheListEmptyAndAsksForAnAd() {
        MainActivity activity = Robolectric.buildActivity(NoDocumentActivity.class).setup().get();
        // Without the document the adapter is never set, and one StartApp ad is still requested.
        assertNull(activity.rv_data.getAdapter());
        assertEquals(1, startAppRequests());
    }

    @Test
    public void badEntryStopsTheLoadWithTheAdapterUnset() {
        MainActivity activity = Robolectric.buildActivity(NoDocumentActivity.class).setup().get();
        // The activity starts with an empty list, so only this document's entries count; B has a
        // title and no other key.
        activity.getJsonobjectCountry(new StringBuilder("{\"data\":["
                + "{\"title\":\"A\",\"link\":\"a\",\"short_name\":\"A\",\"index\":\"1\",\"weight\":\"1\"},"
                + "{\"title\":\"B\"}]}"));
        // A is kept, then the load stops at B before the adapter is set.
        assertEquals(1, activity.lists.size());
        assertNull(activity.rv_data.getAdapter());
    }
}
