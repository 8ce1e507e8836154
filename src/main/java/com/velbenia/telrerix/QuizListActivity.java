/*
 * Quiz list screen. onCreate sets the title, initializes the ads SDK and posts a runnable to the
 * native ad container. It then shows a loading dialog and hands DispatchRunnable to a
 * single-thread executor. Both back presses and resumes call maybeShowAd, which reads and updates
 * the same static Config counters that MainActivity resets. Each call therefore counts as one
 * event toward the interstitial threshold.
 */
package com.velbenia.telrerix;

import ads.BannerAdView;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import client.AdsSdk;
import client.ContainerRunnable;

import compat.CompatActivity;

import config.Config;

import fullscreen.LoadedInterstitial;

import handlers.ActionClickListener;

import interstitial.InterstitialManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task.DispatchRunnable;

import ui.InitCompleteListener;

public class QuizListActivity extends CompatActivity {
    public LinearLayout contentLayout;
    public FrameLayout adContainer;
    public BannerAdView adView;
    public ListView quizListView;
    public ProgressDialog loadingDialog;
    public ArrayList quizItems;
    public int[] quizIndexes;
    public static final int defaultState = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quiz);
        TextView textView = findViewById(R.id.txt_top_bar_title);
        this.contentLayout = findViewById(R.id.text_content_layout);
        this.quizListView = findViewById(R.id.list_quiz_contents);
        this.quizItems = new ArrayList();
        textView.setText("రామాయణం క్విజ్");
        InitCompleteListener initListener = new InitCompleteListener();
        AdsSdk.getInstance().initialize(this, initListener);
        FrameLayout frameLayout = findViewById(R.id.my_native_container);
        this.adContainer = frameLayout;
        // The runnable is posted, so it runs later on the UI thread rather than inside onCreate.
        frameLayout.post(new ContainerRunnable(this, 8));
        findViewById(R.id.btn_quiz_prev).setOnClickListener(new ActionClickListener(this, 9));
        // The loading dialog is shown before the background task starts, so it is already up when
        // that task runs.
        this.loadingDialog = ProgressDialog.show(this, "Loading", "Please wait...", true);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DispatchRunnable(this));
        // shutdown lets the submitted task finish but accepts no more tasks, so the single worker
        // thread ends afterwards.
        executor.shutdown();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The ad check runs after the default back handling, and counts the press as one event.
        maybeShowAd();
    }

    /**
     * Uses the same fallbacks and strict thresholds as MainActivity.maybeShowAd, but it never logs
     * an event or asks for a load. Any exception, such as from a non-numeric config string, is
     * swallowed.
     */
    public final void maybeShowAd() {
        try {
            long elapsedSeconds = (Calendar.getInstance().getTimeInMillis() - Config.startTime) / 1000;
            Config.eventCount++;
            String time = Config.appTime;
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
            if (Config.recurMode == 1) {
                Config.appTime = Config.appTimeRecur;
            }
            String threshold = Config.appTime;
            if (threshold != null && elapsedSeconds > Integer.valueOf(threshold).intValue() && Config.eventCount > Integer.valueOf(Config.appEvents).intValue()) {
                LoadedInterstitial ad = InterstitialManager.loadedAd;
                if (ad != null) {
                    ad.show(this);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs when the screen first opens, so that counts toward the event total as
        // well.
        maybeShowAd();
    }
}
