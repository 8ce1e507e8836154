// Stand-in for Google Mobile Ads: the view group an overlay view goes into.
package adclient;

import android.view.ViewGroup;

public final class OverlayHost {
    public final ViewGroup container;

    public OverlayHost(ViewGroup container) {
        this.container = container;
    }
}
