// Stand-in for Google Mobile Ads' AdSize (R8-renamed)
package banner;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50), LARGE_BANNER = new AdSize(320, 100), FULL_BANNER = new AdSize(468, 60), LEADERBOARD = new AdSize(728, 90), MEDIUM_RECTANGLE = new AdSize(300, 250), SMART_BANNER = new AdSize(-1, -2), WIDE_SKYSCRAPER = new AdSize(160, 600), FLUID = new AdSize(-3, -4), ICON = new AdSize(-3, -3);
    public final int width, height;
    public AdSize(int width, int height) { this.width = width; this.height = height; }
}
