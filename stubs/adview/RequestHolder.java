// Stand-in for Google Mobile Ads: the request a banner load carries.
package adview;

import adclient.LoadRequest;

public final class RequestHolder {
    public final LoadRequest request;

    public RequestHolder(LoadRequest request) {
        this.request = request;
    }
}
