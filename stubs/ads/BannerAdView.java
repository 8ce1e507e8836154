// Stand-in for Google Mobile Ads: the banner view.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerAdView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    // No ad network here: the banner shows a plain placeholder of its size.
    public void loadAd(AdLoadRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // No AdListener callbacks fire here, whereas the real banner reports each load's success
        // or failure to its listener.
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        int heightDp = adSize.adaptive ? adSize.adaptiveHeight : adSize.height;
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                Math.round(heightDp * getResources().getDisplayMetrics().density)));
    }
}
