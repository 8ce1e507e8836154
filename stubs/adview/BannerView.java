// Stand-in for Google Mobile Ads: the base ad view and its load controller.
package adview;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import adclient.LoadRequest;

public class BannerView extends FrameLayout {
    public String adUnitId;
    public final Controller controller = new Controller();

    public BannerView(Context context) {
        super(context);
    }

    public final class Controller {
        public LoadRequest loaded;

        public void load(LoadRequest request) {
            if (adUnitId == null || adUnitId.isEmpty()) {
                throw new IllegalStateException("The ad unit ID must be set on AdView before loadAd is called.");
            }
            // Only records and logs the request; the real view fetches an ad.
            loaded = request;
            Log.i("Ads", "Banner load for " + adUnitId);
        }
    }
}
