package unnamed;

import android.app.Activity;

/**
 * Stand-in for the splash screen's ad listener. The interstitial stand-in never fills, so no ad
 * event ever reaches it.
 */
public class SplashAdListener {
    public final Activity activity;

    public SplashAdListener(Activity activity) {
        this.activity = activity;
    }
}
