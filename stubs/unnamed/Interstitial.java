package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. No ad service is here: a load never fills, so
 * isLoaded() stays false and show() has nothing to show.
 */
public class Interstitial {
    public final Context context;
    public String adUnitId;
    public SplashAdListener adListener;

    public Interstitial(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(SplashAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdLoadRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
