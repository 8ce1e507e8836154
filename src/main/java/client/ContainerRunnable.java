/*
 * Creates a banner view, stores it on the posting screen, puts it into that screen's ad container,
 * then loads an ad. Kind 8 casts to QuizListActivity, and every other kind is cast to
 * TelrerixList. The width is fixed at 320 and the height comes from the screen metrics.
 */
package client;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.AdLoadRequest;
import ads.BannerAdView;
import ads.BannerSize;

import com.velbenia.telrerix.QuizListActivity;
import com.velbenia.telrerix.R;
import com.velbenia.telrerix.TelrerixList;

import request.RequestBuilder;

import screen.ScreenMetrics;

/** Posted by a list screen (kind 8 quiz list, 10 article list): puts an adaptive banner in its ad container. */
public final class ContainerRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ContainerRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        BannerAdView banner = new BannerAdView(activity);
        FrameLayout container;
        if (kind == 8) {
            QuizListActivity quizList = (QuizListActivity) activity;
            quizList.adView = banner;
            container = quizList.adContainer;
        } else {
            TelrerixList list = (TelrerixList) activity;
            list.mAdView = banner;
            container = list.adContainer;
        }
        banner.setAdUnitId(activity.getString(R.string.banner_a));
        // Clears any earlier banner so that a rerun leaves only this one in the container.
        container.removeAllViews();
        container.addView(banner);
        int height = ScreenMetrics.adaptiveBannerHeight(activity);
        BannerSize size = new BannerSize(320, 0);
        // A height of -1 picks the fixed fallback size. Any other height makes the 320-wide size
        // adaptive with that height.
        if (height == -1) {
            size = BannerSize.FALLBACK;
        } else {
            size.adaptiveHeight = height;
            size.adaptive = true;
        }
        banner.setAdSize(size);
        banner.loadAd(new AdLoadRequest(new RequestBuilder(25)));
    }
}
