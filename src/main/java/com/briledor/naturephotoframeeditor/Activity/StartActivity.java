/*
 * Home menu that shows a horizontally scrolling row of promoted apps, plus buttons to start
 * editing, share a store link, rate, browse more apps or read the privacy policy. Each AppItem
 * gets a version label picked at random from versions, so the labels change on every launch. Start
 * opens MainActivity, privacy opens PrivacyPolicy and system back opens MoreActivity, and each of
 * them finishes this screen.
 */
package com.briledor.naturephotoframeeditor.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.briledor.naturephotoframeeditor.AdsApps.MoreActivity;
import com.briledor.naturephotoframeeditor.AdsApps.PrivacyPolicy;
import com.briledor.naturephotoframeeditor.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.BaseActivity;

public class StartActivity extends BaseActivity{
    public RecyclerView appRecyclerView;
    public ArrayList<AppItem> appList;
    public AppListAdapter appAdapter;
    public RelativeLayout startLayout,shareLayout;
    public ImageView rateUsView,privacyView,moreAppsView;
    /**
     * Used only for the random labels; nextInt(versions.length) returns 0 to 9, so the index is
     * always within bounds.
     */
    public String[] versions= {"4.1", "4.2", "4.3", "4.4", "4.5", "4.6", "4.7", "4.8", "4.9", "5.0"};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);


        appRecyclerView = findViewById(R.id.app_recyclerview);
        appList = new ArrayList<>();
        // Each row draws its own label from a fresh Random, so two rows can show the same value.
        appList.add(new AppItem(R.drawable.girfriend, "Girlfriend Photo Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.girlfriendphotoeditor"));
        appList.add(new AppItem(R.drawable.four, "Navratri Photo Frames", versions[new Random().nextInt(versions.length)], "FREE", "com.SampleStudio.navratriphotoframes"));
        appList.add(new AppItem(R.drawable.thirty, "RTO Exam: Driving License Test", versions[new Random().nextInt(versions.length)], "FREE", "com.exampledev.rtoexamdrivinglicencetest"));
        appList.add(new AppItem(R.drawable.cartoon, "Cartoon Photo Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.cartoonpicturesEditor.cartoonphotoeditor"));
        appList.add(new AppItem(R.drawable.nameonbirthdaycake, "Name On Cake", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.nameoncake"));


        appList.add(new AppItem(R.drawable.nature, "Nature Photo Frames Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.briledor.naturephotoframeeditor"));
        appList.add(new AppItem(R.drawable.nine, "Girls Mobile Number (Girlfriend Calling Prank", versions[new Random().nextInt(versions.length)], "FREE", "com.girlsnumbwe.realgirlsmobilelovenumberprank"));
        appList.add(new AppItem(R.drawable.shayari, "Shayari Photo Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.shayariphotoeditor"));
        appList.add(new AppItem(R.drawable.mehndione, "Mehndi Design(offline)", versions[new Random().nextInt(versions.length)], "FREE", "com.demoapps.MehndiDesigns"));
        appList.add(new AppItem(R.drawable.fourty, "Auto Cut Out Background Eraser and Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.autocutoutbackgrounderaserandeditor"));
        appList.add(new AppItem(R.drawable.neon, "Neon Picshot Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.NeonPicshotEditor"));
        appList.add(new AppItem(R.drawable.eighty, "Waterfall Photo Frame", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.waterfallphotoframe"));
        appList.add(new AppItem(R.drawable.ninety, "Beard Photo Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.beardeditor"));
        appList.add(new AppItem(R.drawable.sixty, "Blur Image background - Blur Photo Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.backgroundblur"));
        appList.add(new AppItem(R.drawable.seventy, "Photo Collage Grid & Pic Maker, Pics Frame Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.photocollagegridpicmaker"));
        appList.add(new AppItem(R.drawable.garden, "Garden Photo Frames Editor", versions[new Random().nextInt(versions.length)], "FREE", "com.sampledev.Gardenphotoframe"));
        appList.add(new AppItem(R.drawable.textonphoto, "Text on Photo", versions[new Random().nextInt(versions.length)], "FREE", "com.pipephoto.photomaker"));
        appList.add(new AppItem(R.drawable.glitch, "Glitch Video Maker", versions[new Random().nextInt(versions.length)], "FREE", "com.glitcheffects.glitchvideomaker"));

        appList.add(new AppItem(R.drawable.ten, "Mahakal status and photos", versions[new Random().nextInt(versions.length)], "FREE", "coms.samplestudio.mahakalstatusandringtones"));
        appList.add(new AppItem(R.drawable.eight, "Real girls mobile number Prank", versions[new Random().nextInt(versions.length)], "FREE", "com.spinmoneyplant.girlsnumber"));
        appList.add(new AppItem(R.drawable.udharbahi, "Udhar bahi hisab Khata Book", versions[new Random().nextInt(versions.length)], "FREE", "com.udharkhatabook.khatabook"));




        // The item view cache of 30 is larger than the 21 entries added above, so scrolled-off
        // item views can be kept and reused without being rebound.
        appRecyclerView.setHasFixedSize(true);
        appRecyclerView.setItemViewCacheSize(30);
        appAdapter = new AppListAdapter(this, appList);
        // One span in horizontal orientation gives a single row that scrolls sideways.
        appRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        appRecyclerView.setAdapter(appAdapter);
        appAdapter.notifyDataSetChanged();

        startLayout = findViewById(R.id.start);
        shareLayout = findViewById(R.id.share);
        rateUsView = findViewById(R.id.rate_us);
        privacyView = findViewById(R.id.privacy);
        moreAppsView = findViewById(R.id.more_apps);

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this,MainActivity.class));
                finish();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built from getPackageName, so it follows whatever application id is
                // installed; the send is started without a chooser.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: "+"https://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                startActivity(share);
            }
        });

        rateUsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app; an ActivityNotFoundException leads to a
                // second attempt with a view intent for the same URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        moreAppsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store's developer page using the fixed developer id.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "SampleDev"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=" + "SampleDev")));
                }
            }
        });

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the menu, so leaving the privacy screen does not return here through
                // the back stack.
                startActivity(new Intent(StartActivity.this,PrivacyPolicy.class));
                finish();
            }
        });

    }

    /**
     * System back goes to MoreActivity and finishes, instead of leaving the app from this screen.
     */
    public void onBackPressed() {

        startActivity(new Intent(StartActivity.this,MoreActivity.class));
        finish();
    }
}
