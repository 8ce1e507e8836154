// Stand-in for Google Mobile Ads: an ad load request.
package adclient;

import android.os.Bundle;

public final class LoadRequest {
    public final Bundle extras = new Bundle();
}
