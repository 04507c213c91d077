package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's adaptive banner size: it only keeps the requested width in dp.
 */
public class BannerSize {
    public final int width;

    public BannerSize(int width) {
        this.width = width;
    }

    public static BannerSize ofWidth(Context context, int width) {
        return new BannerSize(width);
    }
}
