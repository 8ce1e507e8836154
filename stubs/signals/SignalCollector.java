// Stand-in for Google Mobile Ads: collects request signals into a queue.
package signals;

import com.google.android.gms.internal.ads.SignalQueue;

public final class SignalCollector {
    public final SignalQueue queue = new SignalQueue();
}
