package com.velbenia.telrerix;

import ads.AdHolder;

import config.Config;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.telrerix.ui.ConsentListener;

import app.task.DispatchRunnable;

import h1.g_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o1.F0_2;
import o1.O0_2;

import t1.a_2;

/**
 * Lists the parts. The topic list loads on a background executor while a progress dialog is shown.
 */
public class TelrerixList extends h.e_2 {

    public Intent intent;
    public LinearLayout listLayout = null;

    public ProgressDialog pd = null;

    public ListView topicsList;
    public ArrayList listData;
    public int[] articleIds;
    public static final int defaultFlag = 0;


    public g_2 mAdView;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telrerix);

        TextView title = findViewById(R.id.txtTitle);
        listLayout = (LinearLayout) findViewById(R.id.listLayout);
        topicsList = (ListView) findViewById(R.id.topics_list);
        listData = new ArrayList();

        title.setText("రామాయణం భాగాలు");


        ConsentListener listener = new ConsentListener();
        F0_2.e().f(this, listener);

        adContainer = findViewById(R.id.layoutAd);
        // Posted rather than run inline, so the ad setup runs later on the UI thread, after
        // onCreate returns.
        adContainer.post(new O0_2(this, 10));


        Button back = findViewById(R.id.btnBack);

        // Starts MainActivity instead of finishing, so this screen stays on the back stack.
        back.setOnClickListener(view -> {
            Intent goHome = new Intent(this, MainActivity.class);
            startActivity(goHome);
        });


        // Held in pd so the background task's result can dismiss it.
        pd = ProgressDialog.show(this, "Loading", "Please wait...", true);
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(new DispatchRunnable(this));
    }

    /**
     * Uses the same static Config counters as the detail screen, so views on either screen count
     * toward one shared threshold. Empty strings default the same way, and failures are swallowed.
     */
    public final void maybeShowInterstitialAd() {
        try {
            // Get the elapsed time.
            long timeDiff = Calendar.getInstance().getTimeInMillis() - Config.startTimeMillis;
            long seconds = timeDiff / (1000);
            Config.viewCount = Config.viewCount + 1;

            if (Config.adIntervalSeconds != null && Config.adIntervalSeconds.equals(""))
                Config.adIntervalSeconds = "3";

            if (Config.minViewCount != null && Config.minViewCount.equals(""))
                Config.minViewCount = "0";

            if (Config.defaultIntervalSeconds != null && Config.defaultIntervalSeconds.equals(""))
                Config.defaultIntervalSeconds = "60";

            if (Config.useDefaultInterval == 1)
                Config.adIntervalSeconds = Config.defaultIntervalSeconds;

            // Show an ad if the elapsed time is greater than specified time and if viewcount is greater than specified value.
            if (Config.adIntervalSeconds != null && seconds > Integer.valueOf(Config.adIntervalSeconds).intValue() && Config.viewCount > Integer.valueOf(Config.minViewCount).intValue()) {
                // Only show an ad if the ad is loaded.
                getApplicationContext();

                a_2 interstitialAd = AdHolder.interstitialAd;

                if (interstitialAd != null) {
                    interstitialAd.b(TelrerixList.this);
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The ad check runs after super, so the back navigation has already started.
        maybeShowInterstitialAd();
    }

    @Override
    public final void onResume() {
        super.onResume();
        maybeShowInterstitialAd();
    }
}
