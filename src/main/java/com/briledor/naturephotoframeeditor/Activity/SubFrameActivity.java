/*
 * Shows every image in the assets "Frames" folder in a two-column grid backed by FrameAdapter,
 * with a banner ad above it. The banner is sized to the screen width in dp. The on-screen back
 * button and system back both go to MainActivity and finish this activity.
 */
package com.briledor.naturephotoframeeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.briledor.naturephotoframeeditor.AdsApps.adsimp;
import com.briledor.naturephotoframeeditor.R;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.AdLoadRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.BaseActivity;
import unnamed.FrameAdapter;

public class SubFrameActivity extends BaseActivity {
    public RecyclerView imageRecycler;
    public FrameAdapter frameAdapter;
    public BannerView adView;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_sub);

        adContainer = findViewById(R.id.adMobView);
        adView = new BannerView(SubFrameActivity.this);
        adView.setAdUnitId(adsimp.subFrameBannerId);

        adContainer.addView(adView);

        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        builder.params.testDeviceIds.add("2E9BD351E72139DD7FF493B1507BED28");
        builder.params.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdLoadRequest adRequest = new AdLoadRequest(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density ;

        // Gives the width in dp for the adaptive banner, e.g. 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        BannerSize adSize = BannerSize.ofWidth(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        imageRecycler = (RecyclerView) findViewById(R.id.image);
        ArrayList<String> imagenames = new ArrayList<String>();

        String[] list = null;

        try {
            // AssetManager.list returns names relative to the folder, so each one is prefixed
            // below to form a full asset path.
            list = getAssets().list("Frames");
            Log.v(":::size",""+list.length);

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        for(int i = 0 ;i < list.length ; i++) {
            // For example, "f1.png" becomes "Frames/f1.png"; the grid keeps the order that list
            // returned.
            imagenames.add("Frames" + "/" + list[i]);
            Log.v(":::size",""+list.length);

        }
        frameAdapter = new FrameAdapter(SubFrameActivity.this,imagenames,null);
        // Two spans in vertical orientation give two columns that scroll down.
        imageRecycler.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        imageRecycler.setAdapter(frameAdapter);
        frameAdapter.notifyDataSetChanged();



        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to onBackPressed so the on-screen and system back follow the same
                // route.
                onBackPressed();
            }
        });
    }
    public void onBackPressed() {
        startActivity(new Intent(SubFrameActivity.this,MainActivity.class));
        finish();
    }
}
