/*
 * Shows the list screen with a banner ad container and a loading dialog, and starts a background
 * task for the list content. onCreate sets up the ad SDK, queues ad placement on the container,
 * wires the back button, opens the dialog and hands the work to DispatchRunnable on a one-shot
 * executor. onResume and onBackPressed both call maybeShowInterstitialAd, which reads and rewrites
 * static Config fields shared with other screens.
 */
package com.velbenia.telrerix;

import interstitial.InterstitialManager;

import config.Config;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ui.InitCompleteListener;

import app.task.DispatchRunnable;

import ads.BannerAdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import client.AdsSdk;
import client.ContainerRunnable;

import fullscreen.LoadedInterstitial;

public class TelrerixList extends compat.CompatActivity {

    public Intent intent;
    public LinearLayout listLayout = null;

    public ProgressDialog progressDialog = null;

    public ListView articleListView;
    public ArrayList articles;
    public int[] articleIds;
    public static final int defaultFlag = 0;


    public BannerAdView mAdView;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telrerix);

        TextView title = findViewById(R.id.txtTitle);
        listLayout = findViewById(R.id.listLayout);
        articleListView = findViewById(R.id.topics_list);
        // Starts empty here and is not filled anywhere in this class.
        articles = new ArrayList();

        title.setText("రామాయణం భాగాలు");


        InitCompleteListener listener = new InitCompleteListener();
        AdsSdk.getInstance().initialize(this, listener);

        adContainer = findViewById(R.id.layoutAd);
        // View.post queues ContainerRunnable on the UI thread, so it runs only after onCreate has
        // returned.
        adContainer.post(new ContainerRunnable(this, 10));


        Button back = findViewById(R.id.btnBack);

        // Starts MainActivity without finishing this activity, so this list stays on the back
        // stack.
        back.setOnClickListener(view -> {
            Intent goHome = new Intent(this, MainActivity.class);
            startActivity(goHome);
        });


        // Held in progressDialog so the background task's result can dismiss it.
        progressDialog = ProgressDialog.show(this, "Loading", "Please wait...", true);
        // A new single-thread executor is made on each onCreate. Calling shutdown right after
        // execute still lets the queued task run, then releases the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(new DispatchRunnable(this));
        executor.shutdown();
    }

    /**
     * Example: Config.startTime was 65 s ago, appTime is "60", appEvents is "0" and eventCount was
     * 0. The count becomes 1, and 65 > 60 and 1 > 0, so a loaded ad is shown. A non-numeric or
     * null appTime or appEvents makes Integer.valueOf throw, and the catch drops it silently.
     */
    public final void maybeShowInterstitialAd() {
        try {
            // Get the elapsed time.
            long timeDiff = Calendar.getInstance().getTimeInMillis() - Config.startTime;
            // Integer division truncates, so 2999 ms counts as 2 seconds.
            long seconds = timeDiff / (1000);
            // The count goes up before any check, so calls that show no ad still count.
            Config.eventCount = Config.eventCount + 1;

            if (Config.appTime != null && Config.appTime.equals(""))
                Config.appTime = "3";

            if (Config.appEvents != null && Config.appEvents.equals(""))
                Config.appEvents = "0";

            if (Config.appTimeRecur != null && Config.appTimeRecur.equals(""))
                Config.appTimeRecur = "60";

            // The empty-string defaults and this copy are written back into the shared Config
            // statics. The change is permanent, and later checks from any screen see it.
            if (Config.recurMode == 1)
                Config.appTime = Config.appTimeRecur;

            // Show an ad if the elapsed time is greater than specified time and if viewcount is greater than specified value.
            if (Config.appTime != null && seconds > Integer.valueOf(Config.appTime).intValue() && Config.eventCount > Integer.valueOf(Config.appEvents).intValue()) {
                // Only show an ad if the ad is loaded.

                LoadedInterstitial interstitialAd = InterstitialManager.loadedAd;

                // Null means no interstitial is loaded yet. Nothing is shown, but the count
                // already went up.
                if (interstitialAd != null) {
                    interstitialAd.show(TelrerixList.this);
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The ad check runs after the default back handling.
        maybeShowInterstitialAd();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also fires on the first display, so opening the screen counts as one event.
        maybeShowInterstitialAd();
    }
}
