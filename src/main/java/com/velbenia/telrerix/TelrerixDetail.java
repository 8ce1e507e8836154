package com.velbenia.telrerix;

import colors.ColorResolver;

import config.Config;

import request.RequestBuilder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import ui.InitCompleteListener;
import app.telrerix.ui.DetailClickListener;
import app.telrerix.ui.MediaPlaybackTask;
import app.telrerix.ui.SeekBarListener;

import app.task.DispatchRunnable;

import ads.AdLoadRequest;
import ads.BannerAdView;
import ads.BannerSize;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import client.AdsSdk;

import org.json.JSONObject;

import interstitial.InterstitialManager;

import screen.ScreenMetrics;

import fullscreen.LoadedInterstitial;

import media.PlaybackHolder;

/**
 * Detail screen for one article. It shows a banner ad, moves through the ids passed in the intent
 * with previous and next buttons, and plays audio through the shared MediaPlayer.
 */
public class TelrerixDetail extends compat.CompatActivity {

    public static final int defaultFlag = 0;
    public String articleId = null;
    public String articleContent = null;
    public String articleTitle;
    public String imageUrl;
    public String audioUrl;
    public JSONObject articleJson = null;

    public LoadedInterstitial interstitialAd;

    public int[] articleIds;
    public Integer selectedIndex;
    public String articleTypeId;

    public BannerAdView mAdView;
    public FrameLayout adContainer;
    public ImageView forwardBtn;
    public ImageView shareBtn;
    public ImageView prevBtn;
    public Button retryBtn;
    public LinearLayout errorLayout;
    public ScrollView scrollView;

    public Dialog loadingDialog;

    public ProgressDialog progressDialog = null;


    public ImageView coverImage;
    public ImageView thumbImage;


    public TextView titleText;
    public TextView currentProgress;
    public SeekBar seekBar;
    public ImageView playPause;

    public String articleSummary;
    public String imageHeight;
    public String imageWidth;

    public String articleBy;

    public final MediaPlayer mediaPlayer;
    public int pos = 0;


    // Formats a duration in milliseconds as mm:ss.
    public static String formatTime(String timeInMillis) {
        // Throws NumberFormatException for non-numeric input. Hours are dropped, so minutes wrap
        // at 60: "125000" gives "02:05", and "3725000" (62 min 5 s) also gives "02:05".
        long millis = Long.parseLong(timeInMillis);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        return String.format("%02d:%02d", Long.valueOf(unit.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1L)),
                Long.valueOf(unit.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1L)));
    }

    public TelrerixDetail() {
        // One MediaPlayer is shared across screens.
        if (PlaybackHolder.mediaPlayer == null) {
            PlaybackHolder.mediaPlayer = new MediaPlayer();
        }
        // The field is final and points at the shared player, so resetting it here also resets
        // playback started from any other screen.
        mediaPlayer = PlaybackHolder.mediaPlayer;
        this.pos = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_description);
        audioUrl = "";

        InitCompleteListener listener = new InitCompleteListener();
        AdsSdk.getInstance().initialize(this, listener);

        adContainer = findViewById(R.id.adContainer);
        mAdView = new BannerAdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_a));
        adContainer.removeAllViews();
        adContainer.addView(mAdView);

        // Calculate the banner ad size; fall back to BannerSize.FALLBACK when no size is available.
        BannerSize adSize = BannerSize.DEFAULT;
        int width = ScreenMetrics.adaptiveBannerHeight(this);
        // The BannerSize.DEFAULT value above is always replaced. Width -1 means no width was available. Otherwise
        // the width is written into the new 320x0 size.
        adSize = new BannerSize(320, 0);
        if (width == -1) {
            adSize = BannerSize.FALLBACK;
        } else {
            adSize.adaptiveHeight = width;
            adSize.adaptive = true;
        }

        mAdView.setAdSize(adSize);

        // Create an ad request.
        RequestBuilder adRequestBuilder = new RequestBuilder(25);

        AdLoadRequest adRequest = new AdLoadRequest(adRequestBuilder);

        // Start loading the ad.
        mAdView.loadAd(adRequest);

        Intent i = getIntent();
        articleId = i.getStringExtra("ArticleID");
        articleIds = i.getIntArrayExtra("ArrayArticleIDs");
        // Defaults to -1 when the caller passes no index. The check below treats -1 and -2 the same way.
        selectedIndex = i.getIntExtra("SelectedIndex", -1);
        articleTypeId = i.getStringExtra("ArticleTypeIDForDetail");

        shareBtn = findViewById(R.id.imgNext);
        prevBtn = findViewById(R.id.imgPrev);
        forwardBtn = findViewById(R.id.imgBack);
        retryBtn = findViewById(R.id.btnShare);
        errorLayout = findViewById(R.id.layoutContents);

        scrollView = findViewById(R.id.scrollView);

        shareBtn.setOnClickListener(new DetailClickListener(this, 4));

        prevBtn.setOnClickListener(new DetailClickListener(this, 5));

        forwardBtn.setOnClickListener(new DetailClickListener(this, 6));

        retryBtn.setOnClickListener(new DetailClickListener(this, 7));


        // "1".equals also covers a null articleTypeId, which leaves the buttons visible.
        if (selectedIndex == -1 || selectedIndex == -2 || "1".equals(articleTypeId)) {
            prevBtn.setVisibility(View.INVISIBLE);
            forwardBtn.setVisibility(View.INVISIBLE);
        }
        // Index 0 is the first article, so previous is disabled and greyed.
        if (selectedIndex == 0) {
            prevBtn.setEnabled(false);
            prevBtn.setColorFilter(ColorResolver.getColor(this, R.color.dark_gray), android.graphics.PorterDuff.Mode.SRC_IN);
        }
        // Finds where articleId sits in articleIds. If it is the last entry, the forward button
        // is disabled. A null articleIds throws here and the exception is swallowed, so the forward
        // button stays enabled.
        try {
            for (int i_loc = 0; i_loc < articleIds.length; i_loc++) {
                if (String.valueOf(articleIds[i_loc]).equals(articleId)) {
                    if (i_loc + 1 == articleIds.length) {
                        forwardBtn.setEnabled(false);
                        forwardBtn.setColorFilter(ColorResolver.getColor(this, R.color.dark_gray), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }

        fetchArticle(articleId);

        titleText = findViewById(R.id.playlist_name);

        currentProgress = findViewById(R.id.text_currentProgress);
        seekBar = findViewById(R.id.seek_bar);
        playPause = findViewById(R.id.imagePlayPause);
        pos = 0;
        // Clears whatever the shared player held from an earlier screen. The play icon and pos
        // start over from zero.
        mediaPlayer.reset();
        playPause.setImageResource(R.drawable.play_grey_48dp);
        playPause.setOnClickListener(new DetailClickListener(this, 8));

        runOnUiThread(new MediaPlaybackTask(this, 0));

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    public final void fetchArticle(String articleID) {
        String fetchArticleUrl = "http://content.example/TCPContent/ContentTe/Values?articleid=" + articleID;
        loadFromUrl(fetchArticleUrl);
    }

    public final void loadFromUrl(String url) {
        // Held in progressDialog so it can be dismissed once loading finishes. Each call opens a new dialog.
        progressDialog = ProgressDialog.show(this, "Loading", "Please wait...", true);

        coverImage = findViewById(R.id.coverimage);
        thumbImage = findViewById(R.id.thumbimage);
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(new DispatchRunnable(this, 26, url));
        executor.shutdown();
    }

    /**
     * Every call counts one view. An interstitial is shown only when the seconds since
     * Config.startTime exceed the interval, the event count exceeds appEvents, and
     * InterstitialManager has an ad. Any parse failure, such as a non-numeric or null appEvents, is caught
     * and no ad is shown.
     */
    public final void maybeShowInterstitialAd() {
        try {
            // Get the elapsed time.
            long timeDiff = Calendar.getInstance().getTimeInMillis() - Config.startTime;
            long seconds = timeDiff / (1000);
            // The view is counted before any check, so calls that show no ad still raise the
            // count.
            Config.eventCount = Config.eventCount + 1;

            // Empty config strings fall back to 3 s interval, 0 minimum views and 60 s default
            // interval. Null values are left as they are.
            if (Config.appTime != null && Config.appTime.equals(""))
                Config.appTime = "3";

            if (Config.appEvents != null && Config.appEvents.equals(""))
                Config.appEvents = "0";

            if (Config.appTimeRecur != null && Config.appTimeRecur.equals(""))
                Config.appTimeRecur = "60";

            // With the flag set, the default replaces the interval. Example: started 90 s ago with
            // default "60", 90 > 60 passes the time check.
            if (Config.recurMode == 1)
                Config.appTime = Config.appTimeRecur;

            // Show an ad if the elapsed time is greater than specified time and if viewcount is greater than specified value.
            if (Config.appTime != null && seconds > Integer.valueOf(Config.appTime).intValue() && Config.eventCount > Integer.valueOf(Config.appEvents).intValue()) {
                // Only show an ad if the ad is loaded.

                interstitialAd = InterstitialManager.loadedAd;

                // A null holder means no interstitial is loaded yet, so nothing is shown.
                if (interstitialAd != null) {
                    long itemIdValue = 3;
                    Bundle bundle = new Bundle();
                    bundle.putLong("item_id", itemIdValue);

                    interstitialAd.show(TelrerixDetail.this);
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Stops audio when leaving the screen. It runs after super, so the activity is already
        // finishing.
        mediaPlayer.reset();
        maybeShowInterstitialAd();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to this screen counts as a view and may show an ad.
        maybeShowInterstitialAd();
    }
}
