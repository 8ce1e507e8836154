/*
 * Main menu screen. On creation it starts the ads, push and remote-config clients and runs the
 * rate-this-app check from stored launch counts. It also resets the shared Config ad state and
 * fills it from remote config, and builds an exit dialog that holds a banner. Remote-config
 * defaults are parsed from bundled XML before a fetch is scheduled. The Config strings then drive
 * maybeShowAd, which decides when the interstitial held by InterstitialManager is shown. Back
 * presses open the exit dialog, and goBack reaches the normal back handling. onDestroy removes the
 * listeners onCreate added.
 */
package com.velbenia.telrerix;

import ads.AdLoadRequest;
import ads.BannerAdView;
import ads.BannerSize;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import appinfo.AppInfo;

import callbacks.TaskCallback;

import client.AdsSdk;

import com.google.android.gms.internal.measurement.AnalyticsClient;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import compat.CompatActivity;

import config.Config;

import core.AppRegistry;
import core.TaskUtils;

import exec.DirectExecutor;

import fetch.ConfigValues;
import fetch.ConfigValuesBuilder;
import fetch.FetchHandler;
import fetch.FetchMetadata;

import fetchtask.FetchContinuation;

import fullscreen.LoadedInterstitial;

import interstitial.InterstitialManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

import listeners.ListenerRegistry;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import push.PermissionCallback;
import push.PushClient;

import rater.AppRater;
import rater.RateClickListener;
import rater.RateDialogShowListener;
import rater.RateOptionListener;

import remoteconfig.FetchCompleteListener;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigSettings;

import request.RequestBuilder;

import runnable.SettingsTask;

import screen.ScreenMetrics;

import app.telrerix.ui.DataChangeListener;
import ui.InitCompleteListener;
import app.telrerix.ui.MainMenuClickListener;
import app.telrerix.ui.NotificationClickListener;

public class MainActivity extends CompatActivity {
    public Button firstButton;
    /**
     * Created and first loaded in onCreate; maybeShowAd asks it to load again when no interstitial
     * is ready.
     */
    public InterstitialManager interstitialManager;
    public RemoteConfigClient remoteConfig;
    public BannerAdView bannerAd;
    public Button secondButton;
    public FrameLayout adContainer;

    // Shows an interstitial once enough time and events have passed since launch.
    public static void maybeShowAd(MainActivity mainActivity) {
        // Seconds since Config.startTime, which onCreate sets. The event counter rises on every
        // call, whether or not an ad is shown.
        long elapsedSeconds = (Calendar.getInstance().getTimeInMillis() - Config.startTime) / 1000;
        Config.eventCount++;
        String time = Config.appTime;
        // Empty strings, which is how onCreate leaves them before remote values are read, fall
        // back to 3 seconds, 0 events and a 60-second recurring threshold. A null value is left
        // unchanged.
        if (time != null && time.equals("")) {
            Config.appTime = "3";
        }
        String events = Config.appEvents;
        if (events != null && events.equals("")) {
            Config.appEvents = "0";
        }
        String recur = Config.appTimeRecur;
        if (recur != null && recur.equals("")) {
            Config.appTimeRecur = "60";
        }
        // In recur mode 1, the recurring threshold replaces the first one.
        if (Config.recurMode == 1) {
            Config.appTime = Config.appTimeRecur;
        }
        String threshold = Config.appTime;
        // Both limits are strict. Example with the fallbacks: on the first call 5 s after startup,
        // 5 > 3 and 1 > 0, so an ad is shown if one is loaded.
        if (threshold != null && elapsedSeconds > Integer.valueOf(threshold).intValue() && Config.eventCount > Integer.valueOf(Config.appEvents).intValue()) {
            InterstitialManager manager = mainActivity.interstitialManager;
            // The ready ad is held in a static field of InterstitialManager, not in the manager
            // instance.
            LoadedInterstitial ad = InterstitialManager.loadedAd;
            if (ad != null) {
                // Logs a generate_lead analytics event with item_id 1 just before showing.
                Bundle bundle = new Bundle();
                bundle.putLong("item_id", 1L);
                FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(mainActivity);
                AnalyticsClient analyticsClient = firebaseAnalyticsInstance.client;
                analyticsClient.execute(new LogEventTask(analyticsClient, null, "generate_lead", bundle, false));
                ad.show(mainActivity);
                return;
            }
            // With no ad ready, the manager is asked to load, so a later call can show one.
            manager.load();
        }
    }

    /**
     * Static entry to the default back handling; it is needed because superOnBackPressed is
     * private.
     */
    public static void goBack(MainActivity activity) {
        activity.superOnBackPressed();
    }

    public Dialog exitDialog;

    @Override
    public final void onBackPressed() {
        // This requires exitDialog from onCreate. The button listeners are set again on every
        // press, each pair replacing the last; codes 7 and 6 go to the stay and exit buttons.
        this.exitDialog.show();
        Button button = this.exitDialog.findViewById(R.id.stay_button);
        Button button2 = this.exitDialog.findViewById(R.id.exit_button);
        button.setOnClickListener(new MainMenuClickListener(this, 7));
        button2.setOnClickListener(new MainMenuClickListener(this, 6));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        AdsSdk.getInstance().initialize(this, null);
        PushClient.instance.get().initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        PushClient.instance.get().getNotifications().requestPermission(false, new PermissionCallback());
        this.notificationClickListener = new NotificationClickListener(this);
        PushClient.instance.get().getNotifications().addClickListener(this.notificationClickListener);
        // These thresholds apply only after remind-me-later was chosen; otherwise the check below
        // uses 3 launches or 1 day.
        AppRater.minDays = 1;
        AppRater.minLaunches = 6;
        // All rater state lives in the private apprater preferences. This editor collects the
        // launch counters and is also handed to the dialog button listeners.
        SharedPreferences sharedPreferences = getSharedPreferences("apprater", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppInfo appInfo = AppInfo.from(this);
        // started is false on the first onCreate in a process, so this runs only on a fresh launch
        // whose version code differs. A missing stored code (-1) counts as different.
        if (!AppRater.started && appInfo.versionCode != sharedPreferences.getInt("app_version_code", -1)) {
            editor.putInt("app_version_code", appInfo.versionCode);
            // The reset uses a separate editor that is applied first. apply updates the in-memory
            // preferences at once, so the reads below already see cleared flags and a launch count
            // of 0.
            SharedPreferences.Editor resetEditor = getSharedPreferences("apprater", MODE_PRIVATE).edit();
            resetEditor.putBoolean("dontshowagain", false);
            resetEditor.putBoolean("remindmelater", false);
            resetEditor.putLong("launch_count", 0L);
            resetEditor.putLong("date_firstlaunch", System.currentTimeMillis());
            resetEditor.apply();
            editor.apply();
        }
        if (!sharedPreferences.getBoolean("dontshowagain", false)) {
            int minLaunches;
            int minDays;
            if (sharedPreferences.getBoolean("remindmelater", false)) {
                minDays = AppRater.minDays;
                minLaunches = AppRater.minLaunches;
            } else {
                minLaunches = 3;
                minDays = 1;
            }
            // Example: right after a reset the stored count is 0 and this launch makes it 1. With
            // the default threshold of 3, the dialog appears on the third launch unless a day
            // passes first.
            long launchCount = sharedPreferences.getLong("launch_count", 0L) + 1;
            editor.putLong("launch_count", launchCount);
            long firstLaunch = sharedPreferences.getLong("date_firstlaunch", 0L);
            // A missing first-launch date is set to now, so the one-day limit counts from this
            // launch.
            if (firstLaunch == 0) {
                firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", firstLaunch);
            }
            // The day limit is minDays × 86,400,000 ms. With minDays 1, the dialog also appears
            // once 24 hours have passed since the first launch.
            if (launchCount >= minLaunches || System.currentTimeMillis() >= firstLaunch + (minDays * 24 * 60 * 60 * 1000)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                AppInfo appInfo2 = AppInfo.from(this);
                builder.setTitle(String.format(getString(R.string.rate_dialog_title), appInfo2.name));
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new RateClickListener(this, 0, editor));
                builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new RateOptionListener(editor, 0));
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new RateOptionListener(editor, 1));
                AlertDialog alertDialogCreate = builder.create();
                alertDialogCreate.setOnShowListener(new RateDialogShowListener(alertDialogCreate));
                alertDialogCreate.show();
            }
            // Saves the new launch count and any first-launch date, whether or not the dialog was
            // shown.
            editor.apply();
        }
        // Marks the rater as run for this process, so later creates skip the version check.
        AppRater.started = true;
        // Starts a new interstitial session: the clock starts now, and the counter and recur mode
        // go to 0. Every remote string goes back to empty, so maybeShowAd uses its fallbacks until
        // real values are read.
        Config.startTime = Calendar.getInstance().getTimeInMillis();
        Config.eventCount = 0;
        Config.recurMode = 0;
        Config.showAd = "";
        Config.adUrl = "";
        Config.playStoreId = "";
        Config.appTime = "";
        Config.appEvents = "";
        Config.appTimeRecur = "";
        RemoteConfigClient client = ((RemoteConfigComponent) AppRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();
        this.remoteConfig = client;
        // Minimum fetch interval of one hour.
        RemoteConfigSettings settings = new RemoteConfigSettings();
        settings.minimumFetchIntervalInSeconds = 3600L;
        // The task gets its own settings object carrying only the fetch interval, and runs on the
        // client's executor rather than here.
        RemoteConfigSettings settingsCopy = new RemoteConfigSettings();
        settingsCopy.minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
        SettingsTask settingsTask = new SettingsTask(client, 2, settingsCopy);
        TaskUtils.submit(client.executor, settingsTask);
        // Reads key/value defaults from the bundled XML resource.
        RemoteConfigClient configClient = this.remoteConfig;
        Context context = configClient.context;
        // Collects key-to-value strings from each entry element. Whatever was parsed before an
        // error is still stored as defaults below.
        HashMap map = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // The open tag is remembered so the text that follows can be assigned to
                        // key or value.
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Closing an entry stores the pair only when both parts were seen, then
                        // clears both so nothing carries over to the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                map.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag keeps text between elements from being
                        // taken as a key or value.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        // c starts at a value that matches neither branch. Each hash case is
                        // confirmed with equals, so any tag other than key or value reaches the
                        // unexpected-tag warning.
                        char c = 65535;
                        switch (tag.hashCode()) {
                            case 106079:
                                if (tag.equals("key")) {
                                    c = 0;
                                    break;
                                }
                                break;
                            case 111972721:
                                if (tag.equals("value")) {
                                    c = 1;
                                    break;
                                }
                                break;
                        }
                        if (c == 0) {
                            key = xml.getText();
                        } else if (c != 1) {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        } else {
                            value = xml.getText();
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigValuesBuilder valuesBuilder = ConfigValues.newBuilder();
            // The string map becomes a JSONObject inside ConfigValues and is put into the defaults
            // store; the returned task is chained, not waited on.
            valuesBuilder.configs = new JSONObject(map);
            ConfigValues defaults = valuesBuilder.build();
            configClient.defaultsStore.put(defaults).then(DirectExecutor.INSTANCE, new TaskCallback(6));
        } catch (JSONException e2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
            TaskUtils.completed(null);
        }
        RemoteConfigClient fetchClient = this.remoteConfig;
        FetchHandler fetchHandler = fetchClient.fetchHandler;
        FetchMetadata metadata = fetchHandler.metadata;
        // Uses the stored minimum fetch interval, or the handler's default when none has been
        // saved.
        long minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", FetchHandler.defaultMinimumFetchInterval);
        // The custom headers are copied, so adding the fetch-type header leaves the handler's own
        // map unchanged.
        HashMap headers = new HashMap(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetch chain runs on executors and is not waited for. It continues from the config
        // cache, then a TaskCallback step, then FetchCompleteListener on the client's executor.
        fetchHandler.configCache.get().continueWith(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval, headers)).then(DirectExecutor.INSTANCE, new TaskCallback(7)).then(fetchClient.executor, new FetchCompleteListener(fetchClient));
        // These reads happen right after the fetch is scheduled, so they take the values the
        // client holds now, defaults included, not necessarily those from this fetch.
        Config.showAd = this.remoteConfig.getString("show_ad");
        Config.adUrl = this.remoteConfig.getString("ad_url");
        Config.playStoreId = this.remoteConfig.getString("play_store_id");
        Config.appTime = this.remoteConfig.getString("app_time");
        Config.appEvents = this.remoteConfig.getString("app_events");
        Config.appTimeRecur = this.remoteConfig.getString("app_time_recur");
        RemoteConfigClient listenerClient = this.remoteConfig;
        DataChangeListener dataChangeListener = new DataChangeListener(this, 0);
        this.dataChangeListener = dataChangeListener;
        ListenerRegistry registry = listenerClient.listenerRegistry;
        // Adding and starting happen under the registry lock, the same lock onDestroy takes to
        // remove this listener.
        synchronized (registry) {
            registry.listeners.add(dataChangeListener);
            registry.ensureStarted();
        }
        this.interstitialManager = new InterstitialManager(this, (char) 0);
        // An interstitial load starts now, so maybeShowAd may find one ready on later calls.
        this.interstitialManager.load();
        this.exitDialog = new Dialog(this);
        // Must be requested before setContentView.
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setContentView(R.layout.custom_exit_dialog);
        InitCompleteListener initListener = new InitCompleteListener();
        AdsSdk.getInstance().initialize(this, initListener);
        // The banner is placed in the exit dialog's container, so it appears with that dialog.
        // removeAllViews keeps the banner the only child.
        FrameLayout frameLayout = this.exitDialog.findViewById(R.id.exit_ad_container);
        this.adContainer = frameLayout;
        BannerAdView bannerView = new BannerAdView(this);
        this.bannerAd = bannerView;
        bannerView.setAdUnitId(getString(R.string.admob_banner_id));
        frameLayout.removeAllViews();
        frameLayout.addView(this.bannerAd);
        // A result of -1 selects BannerSize.FALLBACK. Any other height makes the 320-wide size
        // adaptive with that height.
        int height = ScreenMetrics.adaptiveBannerHeight(this);
        BannerSize size = new BannerSize(320, 0);
        if (height == -1) {
            size = BannerSize.FALLBACK;
        } else {
            size.adaptiveHeight = height;
            size.adaptive = true;
        }
        this.bannerAd.setAdSize(size);
        RequestBuilder requestBuilder = new RequestBuilder(25);
        AdLoadRequest adRequest = new AdLoadRequest(requestBuilder);
        this.bannerAd.loadAd(adRequest);
        this.firstButton = findViewById(R.id.mainmenu_val_navamahavakyam);
        this.secondButton = findViewById(R.id.mainmenu_val_quiz);
        this.thirdButton = findViewById(R.id.mainmenu_val_news);
        // The menu buttons and footer icons share MainMenuClickListener and are told apart by
        // codes 0 to 5; the exit dialog uses 6 and 7.
        this.firstButton.setOnClickListener(new MainMenuClickListener(this, 0));
        this.secondButton.setOnClickListener(new MainMenuClickListener(this, 1));
        this.thirdButton.setOnClickListener(new MainMenuClickListener(this, 2));
        ImageView imageView = findViewById(R.id.img_main_menu_footer_rateus);
        ImageView imageView2 = findViewById(R.id.img_main_menu_footer_share);
        ImageView imageView3 = findViewById(R.id.img_main_menu_footer_about);
        imageView.setOnClickListener(new MainMenuClickListener(this, 3));
        imageView2.setOnClickListener(new MainMenuClickListener(this, 4));
        imageView3.setOnClickListener(new MainMenuClickListener(this, 5));
    }

    public Button thirdButton;
    public NotificationClickListener notificationClickListener;
    public DataChangeListener dataChangeListener;

    // Releases the listeners that onCreate registered with the shared push and remote-config clients.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListenerRegistry registry = this.remoteConfig.listenerRegistry;
        synchronized (registry) {
            registry.listeners.remove(this.dataChangeListener);
        }
        PushClient.instance.get().getNotifications().removeClickListener(this.notificationClickListener);
    }

    // Runs the default back handling, bypassing the exit dialog.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
