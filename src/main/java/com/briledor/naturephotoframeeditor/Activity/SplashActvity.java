/*
 * Splash screen that starts loading an interstitial ad and, after five seconds, opens
 * StartActivity. The ad is shown at that moment only if it has already loaded. The handler field
 * links onCreate, which posts the delayed step, to onDestroy, which cancels it.
 */
package com.briledor.naturephotoframeeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.facebook.ads.AudienceNetworkAds;
import com.briledor.naturephotoframeeditor.AdsApps.adsimp;
import com.briledor.naturephotoframeeditor.R;

import unnamed.AdLoadRequest;
import unnamed.BaseActivity;
import unnamed.Interstitial;
import unnamed.SplashAdListener;

public class SplashActvity extends BaseActivity {

    public Interstitial interstitialAd;
    public Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__actvity);


        // Hides the status bar for the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AudienceNetworkAds.initialize(this);

        interstitialAd = new Interstitial(this);
        interstitialAd.setAdUnitId(
                adsimp.splashInterstitialId);
        interstitialAd.setAdListener(
                new SplashAdListener(this));

        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        builder.params.testDeviceIds.add("2E9BD351E72139DD7FF493B1507BED28");
        AdLoadRequest adRequest = new AdLoadRequest(builder);
        interstitialAd.loadAd(adRequest);

        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                startActivity(new Intent(SplashActvity.this, StartActivity.class));

                // StartActivity is launched first and the ad is shown only when isLoaded is true,
                // so a slow or failed load never holds up navigation.
                if (interstitialAd != null
                        && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // close this activity
                finish();
            }
        }, 5000);
    }

    /** Leaving the splash early cancels the delayed start. */
    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // posted Runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
