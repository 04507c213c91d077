/*
 * Shows the exit screen. onCreate sets the layout, starts loading an interstitial and wires two
 * buttons. The exit button ends the task, while the stay button and the system back key share
 * onBackPressed.
 */
package com.briledor.naturephotoframeeditor.AdsApps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briledor.naturephotoframeeditor.Activity.StartActivity;
import com.briledor.naturephotoframeeditor.R;

import unnamed.AdLoadRequest;
import unnamed.BaseActivity;
import unnamed.Interstitial;

/**
 * Exit screen: asks for an interstitial, then either closes the app or returns to StartActivity.
 */
public class MoreActivity extends BaseActivity {
    public Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        interstitialAd = new Interstitial(this);
        interstitialAd.setAdUnitId(adsimp.moreInterstitialId);
        // Loading starts as soon as the screen is created, with a request built from a builder
        // that has no options set.
        interstitialAd.loadAd(new AdLoadRequest(new AdLoadRequest.Builder()));

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the task with
                // the same affinity, so the app closes instead of going back.
                finishAffinity();
            }
        });

        findViewById(R.id.no_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so that staying and pressing back take the same
                // path.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
