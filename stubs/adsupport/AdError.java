// Stand-in for Google Mobile Ads: a load error.
package adsupport;

public class AdError {
    public static final int NETWORK_ERROR = 2;
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
