/*
 * Robolectric tests of the main menu: the screens its buttons and footer icons start, and the
 * rating prompt driven by the "apprater" preferences. They also cover the exit dialog, remote
 * config values, the interstitial gate driven by Config statics, push click routing and listener
 * cleanup on recreation. reset clears static state that outlives a test. next() reads the next
 * started intent, unwrapping choosers.
 */
package com.velbenia.telrerix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.BannerAdView;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import appinfo.AppInfo;
import com.google.android.gms.internal.measurement.AnalyticsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import config.Config;
import contentserver.ContentServer;
import fullscreen.LoadedInterstitial;
import interstitial.InterstitialManager;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import push.PushClient;
import rater.AppRater;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * How next() renders the store intent: its action followed by the market URI.
     */
    private static final String STORE = "android.intent.action.VIEW market://details?id=com.velbenia.telrerix";
    private MainActivity main;
    private SharedPreferences prefs;

    @Before
    public void reset() {
        // Only the host is cleared; without it the proxy port is ignored and requests go direct.
        System.clearProperty("http.proxyHost");
        // The rater keeps this flag per process. A later start with it set skips the launch
        // bookkeeping, so each test begins with it cleared.
        AppRater.started = false;
        InterstitialManager.loadedAd = null;
        // Click handlers live on a shared push client, so handlers from earlier tests' activities
        // would otherwise still respond.
        PushClient.instance.get().getNotifications().clickHandlers.clear();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next() {
        Intent i = shadowOf(main).getNextStartedActivity();
        if (i == null) return null;
        if (Intent.ACTION_CHOOSER.equals(i.getAction())) i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        // Explicit intents render as short class plus the ArticleID extra, e.g. ".TelrerixDetail
        // 157" or ".TelrerixList null"; others as action plus data.
        return i.getComponent() != null ? i.getComponent().getShortClassName() + " " + i.getStringExtra("ArticleID")
                : i.getAction() + " " + i.getDataString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void menuButtonsAndFooterOpenTheirScreens() {
        start();
        main.firstButton.performClick();
        assertEquals(".TelrerixDetail 157", next());
        main.secondButton.performClick();
        assertEquals(".TelrerixList null", next());
        main.thirdButton.performClick();
        assertEquals(".QuizListActivity null", next());
        click(R.id.img_main_menu_footer_rateus);
        // The rate-us icon starts a SEND intent with no data, and the share icon opens the store
        // listing.
        assertEquals("android.intent.action.SEND null", next());
        click(R.id.img_main_menu_footer_share);
        assertEquals(STORE, next());
        click(R.id.img_main_menu_footer_about);
        // Checked by prefix only: the mailto address is encoded and a subject follows.
        assertTrue(next().startsWith("android.intent.action.SENDTO mailto:contact%40mail.example?subject="));
    }

    /**
     * Seeds prefs as if the app had run count times at the current version code, so no update
     * reset happens. The first launch is days ago, e.g. 1 gives 86,400,000 ms earlier, and the
     * optional flag is set. It then starts the menu and returns the rating dialog only if one is
     * showing.
     */
    private AlertDialog launch(long count, int days, String flag) {
        AppRater.started = false;
        SharedPreferences.Editor e = prefs.edit().clear().putLong("launch_count", count)
                .putInt("app_version_code", AppInfo.from(RuntimeEnvironment.getApplication()).versionCode)
                .putLong("date_firstlaunch", System.currentTimeMillis() - days * 86_400_000L);
        if (flag != null) e.putBoolean(flag, true);
        e.commit();
        start();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may be one from an earlier launch that was dismissed, hence the
        // isShowing filter.
        return d != null && d.isShowing() ? d : null;
    }

    private void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Idling runs the dismissal posted by the click before the dialog is checked.
        idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void ratingPromptOnThirdLaunchRateOpensStoreAndStopsAsking() {
        AlertDialog d = launch(2, 0, null);
        // The start counts itself: seeded 2 becomes 3, the launch that prompts.
        assertEquals(3, prefs.getLong("launch_count", 0));
        press(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE, next());
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void ratingPromptLaunchAndDayRules() {
        // Seeded 1 becomes 2 with no day passed: no prompt.
        assertNull(launch(1, 0, null));
        assertEquals(2, prefs.getLong("launch_count", 0));
        // One launch is enough once a day has passed since the first launch.
        launch(0, 1, null).dismiss();
        // With remindmelater set, count 4 becomes 5 and stays silent, while seeding 5 becomes 6
        // and prompts; a day since the first launch still prompts.
        assertNull(launch(4, 0, "remindmelater"));
        launch(5, 0, "remindmelater").dismiss();
        launch(0, 1, "remindmelater").dismiss();
        // dontshowagain blocks the prompt and stops counting: 9 stays 9.
        assertNull(launch(9, 5, "dontshowagain"));
        assertEquals(9, prefs.getLong("launch_count", 0));
    }

    @Test
    public void ratingLaterRemindsAndNoStopsAsking() {
        // Neutral (later) sets only remindmelater; negative sets dontshowagain and starts no
        // intent.
        press(launch(2, 0, null), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(prefs.getBoolean("remindmelater", false));
        assertFalse(prefs.getBoolean("dontshowagain", false));
        press(launch(2, 0, null), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertNull(next());
    }

    @Test
    public void ratingResetsOnAFreshLaunchAfterAnUpdateButNotOnRecreation() {
        int code = AppInfo.from(RuntimeEnvironment.getApplication()).versionCode;
        // A stored version code that differs counts as an update. The start clears dontshowagain,
        // restarts the count at 1 for this launch and stores the current code.
        prefs.edit().putInt("app_version_code", code + 1).putBoolean("dontshowagain", true).putLong("launch_count", 7).commit();
        start();
        assertFalse(prefs.getBoolean("dontshowagain", false));
        assertEquals(1, prefs.getLong("launch_count", 0));
        assertEquals(code, prefs.getInt("app_version_code", -1));
        prefs.edit().clear().putBoolean("dontshowagain", true).commit();
        // AppRater.started is still set from the first start, so this second start leaves the flag
        // alone.
        start();
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void backOpensExitDialogWithBannerStayClosesExitLeaves() {
        start();
        main.onBackPressed();
        Dialog d = main.exitDialog;
        assertTrue(d.isShowing());
        assertTrue(((ViewGroup) d.findViewById(R.id.exit_ad_container)).getChildAt(0) instanceof BannerAdView);
        d.findViewById(R.id.stay_button).performClick();
        assertFalse(d.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        d.findViewById(R.id.exit_button).performClick();
        assertFalse(d.isShowing());
        assertTrue(main.isFinishing());
    }

    private static String config() {
        // The six remote-config statics joined in a fixed order, compared as one string.
        return String.join(" ", Config.showAd, Config.adUrl, Config.playStoreId, Config.appTime, Config.appEvents,
                Config.appTimeRecur);
    }

    @Test
    public void remoteConfigDefaultsThenServedValuesThroughUpdate() throws Exception {
        System.setProperty("http.proxyPort", String.valueOf(ContentServer.start(0)));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Only create(): the defaults must be in place before the fetch answers.
        main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("0 http://content.example/images/promo.png com.example.promo 3 0 60", config());
        // Polls up to 10 s, idling each round so the fetched values get applied, until showAd
        // turns "1".
        for (long end = System.currentTimeMillis() + 10_000; !"1".equals(Config.showAd)
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        assertEquals("1 http://content.example/images/banner.png com.example.ramayanam 30 2 120", config());
    }

    /**
     * Loads an interstitial if none is held and sets the gate's statics, with startTime secs
     * seconds in the past. It then asks maybeShowAd. It returns true when the ad was used up, i.e.
     * shown.
     */
    private boolean gate(int secs, String time, String events, String recur, int mode, int count) {
        if (InterstitialManager.loadedAd == null) {
            main.interstitialManager.load();
            idle();
        }
        Config.startTime = System.currentTimeMillis() - secs * 1000L;
        Config.appTime = time;
        Config.appEvents = events;
        Config.appTimeRecur = recur;
        Config.recurMode = mode;
        Config.eventCount = count;
        MainActivity.maybeShowAd(main);
        return InterstitialManager.loadedAd == null;
    }

    @Test
    public void menuShowsLoadedInterstitialLogsLeadAndResetsGate() {
        start();
        // start() preloads an interstitial.
        assertNotNull(InterstitialManager.loadedAd);
        List<AnalyticsClient.Event> events = FirebaseAnalytics.getInstance(main).client.events;
        int logged = events.size();
        Config.startTime = System.currentTimeMillis() - 100_000;
        Config.appTime = "3";
        Config.appEvents = "0";
        Config.recurMode = Config.eventCount = 0;
        // Elapsed 100 s exceeds appTime 3 and appEvents is 0, so the click shows the ad.
        main.firstButton.performClick();
        assertEquals(logged + 1, events.size());
        assertEquals("generate_lead", events.get(logged).name());
        // After a show the gate switches to recur mode, zeroes the event count and restarts the
        // clock, which the next check places within 2 s.
        assertEquals(1, Config.recurMode);
        assertEquals(0, Config.eventCount);
        assertTrue(System.currentTimeMillis() - Config.startTime < 2000);
        assertNull(InterstitialManager.loadedAd);
        InterstitialManager.loadedAd = new LoadedInterstitial("x");
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
        // Offline, load() drops the held ad instead of keeping it.
        main.interstitialManager.load();
        idle();
        assertNull(InterstitialManager.loadedAd);
    }

    @Test
    public void adGateIsStrictAndEmptyValuesDefaultTo3And0() {
        start();
        // Empty values become 3 s and 0 events. At exactly 3 s nothing shows; 4 s shows, so the
        // time test is strict.
        assertFalse(gate(3, "", "", "", 0, 0));
        assertEquals("3 0 60", Config.appTime + " " + Config.appEvents + " " + Config.appTimeRecur);
        assertTrue(gate(4, "", "", "", 0, 0));
        // appEvents 1 blocks while eventCount is 0; eventCount 1 meets it.
        assertFalse(gate(100, "3", "1", "60", 0, 0));
        assertTrue(gate(100, "3", "1", "60", 0, 1));
    }

    @Test
    public void adGateRecurModeUsesRecurIntervalDefault60() {
        start();
        // In recur mode the interval is appTimeRecur, empty defaulting to 60, which is copied into
        // appTime. 30 s stays closed; 61 s opens.
        assertFalse(gate(30, "3", "0", "", 1, 0));
        assertEquals("60", Config.appTime);
        assertTrue(gate(61, "3", "0", "", 1, 0));
    }

    private void push(String data) throws Exception {
        // A null data string delivers a null JSONObject.
        PushClient.instance.get().getNotifications().deliverClick(data == null ? null : new JSONObject(data));
    }

    @Test
    public void pushClickOpensItsArticle() throws Exception {
        start();
        push("{\"articleid\":\"157\"}");
        assertEquals(".TelrerixDetail 157", next());
    }

    @Test
    public void pushZeroOpensMenuMissingDataDoesNothing() throws Exception {
        start();
        // Article id "0" goes to the menu; null data or no articleid starts nothing.
        push("{\"articleid\":\"0\"}");
        assertEquals(".MainActivity null", next());
        push(null);
        push("{\"other\":\"5\"}");
        assertNull(next());
    }

    @Test
    public void recreatedMenuLeavesOneListenerInEachSharedClient() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = c.get();
        // Counted after the first setup so the test does not depend on how many other listeners
        // the shared client holds.
        int registered = first.remoteConfig.listenerRegistry.snapshot().size();
        main = c.recreate().get();
        assertEquals(registered, main.remoteConfig.listenerRegistry.snapshot().size());
        // Recreation must replace the old activity's listener rather than add a second one.
        assertFalse(main.remoteConfig.listenerRegistry.snapshot().contains(first.dataChangeListener));
        assertTrue(main.remoteConfig.listenerRegistry.snapshot().contains(main.dataChangeListener));
        // The shared push client must hold exactly the new activity's handler.
        assertEquals(List.of(main.notificationClickListener), PushClient.instance.get().getNotifications().clickHandlers);
    }
}
