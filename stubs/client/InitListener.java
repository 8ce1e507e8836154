// Stand-in for Google Mobile Ads: the SDK start listener.
package client;

public interface InitListener {
    void onInitializationComplete();
}
