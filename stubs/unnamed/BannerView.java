package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view. No ad service is here, so it loads nothing and shows
 * nothing.
 */
public class BannerView extends View {
    public String adUnitId;
    public BannerSize adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdLoadRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
