// Stand-in for Google Mobile Ads: turns a load request into the parcel sent to the loader.
package adclient;

import android.content.Context;
import android.os.Bundle;

public final class RequestBuilder {
    public static Bundle build(Context context, LoadRequest request) {
        Bundle parcel = new Bundle(request.extras);
        parcel.putString("app", context.getPackageName());
        return parcel;
    }
}
