// Stand-in for Google Mobile Ads: a banner size in dp.
package ads;

public class BannerSize {
    public static final BannerSize DEFAULT = new BannerSize(320, 50);
    // Used when no adaptive height can be had: the standard banner.
    public static final BannerSize FALLBACK = DEFAULT;

    public final int width;
    public final int height;
    public int adaptiveHeight;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
