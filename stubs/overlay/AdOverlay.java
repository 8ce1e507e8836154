// Stand-in for Google Mobile Ads: the overlay shown over an activity.
package overlay;

import android.app.Activity;

public final class AdOverlay {
    public final Activity activity;

    public AdOverlay(Activity activity) {
        this.activity = activity;
    }
}
