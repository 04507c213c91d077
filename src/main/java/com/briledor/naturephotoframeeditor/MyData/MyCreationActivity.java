/*
 * Lists the files in the app's save folder in a single-column RecyclerView under an adaptive
 * banner ad. onCreate binds the views, partly into static fields, and then starts
 * CreationLoadTask. The task's background step calls getCreationList to read and sort the folder.
 * Its main-thread step either shows the reversed list through CreationAdapter or shows the error
 * layout. The back button, the system back key and the create button each open another activity
 * and finish this one.
 */
package com.briledor.naturephotoframeeditor.MyData;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.Activity.MainActivity;
import com.briledor.naturephotoframeeditor.Activity.StartActivity;
import com.briledor.naturephotoframeeditor.AdsApps.adsimp;
import com.briledor.naturephotoframeeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdLoadRequest;
import unnamed.BannerSize;
import unnamed.BaseActivity;
import unnamed.BannerView;
import unnamed.CreationComparator;
import unnamed.CreationAdapter;
import unnamed.CreationItem;
import unnamed.GridSpacingDecoration;
import unnamed.FileUtils;

public class MyCreationActivity extends BaseActivity {
    /**
     * Static, so it holds the TextView of whichever instance ran onCreate last.
     */
    public static TextView createButton;
    public CreationAdapter adapter;
    /**
     * Replaced from the background thread in getCreationList and again on the main thread in
     * onPostExecute; onPreExecute clears it first.
     */
    public ArrayList<CreationItem> creationList = new ArrayList<>();
    public ImageView backButton;
    public ProgressBar progressBar;
    public RelativeLayout adContainer;

    public BannerView adView;

    public RelativeLayout mainAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        adContainer = findViewById(R.id.adMobView);
        adView = new BannerView(this);
        adView.setAdUnitId(adsimp.myCreationBannerId);
        adContainer.addView(adView);

        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        // Set the test device for testing
        String TEST_DEVICE = "2E9BD351E72139DD7FF493B1507BED28";
        builder.params.testDeviceIds.add(TEST_DEVICE);
        String TEST_DEVICE1 = "B3EEABB8EE11C2BE770B684D95219ECB";
        builder.params.testDeviceIds.add(TEST_DEVICE1);
        AdLoadRequest adRequest = new AdLoadRequest(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        BannerSize adSize = BannerSize.ofWidth(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        mainAds = (RelativeLayout) findViewById(R.id.mainads);
        // INVISIBLE keeps the view's layout space while hiding it, unlike GONE.
        mainAds.setVisibility(View.INVISIBLE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        errorLayout = (LinearLayout) findViewById(R.id.tv_error);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        createButton = (TextView) findViewById(R.id.create_video);

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyCreationActivity.this, StartActivity.class));
                finish();
            }
        });

        // Started last, after progressBar, recyclerView and errorLayout are bound, since
        // onPreExecute and onPostExecute use them.
        new CreationLoadTask().execute();
    }

    public class CreationLoadTask extends AsyncTask<Void, Void, ArrayList<CreationItem>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            creationList.clear();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<CreationItem> doInBackground(Void... params) {
            // The returned path is discarded here; getCreationList asks for it again.
            FileUtils.getSaveFolderPath(MyCreationActivity.this);
            // The RecyclerView argument isn't read by getCreationList, which touches no views.
            return getCreationList(MyCreationActivity.recyclerView);
        }

        @Override
        public void onPostExecute(ArrayList<CreationItem> creations) {
            super.onPostExecute(creations);
            // getCreationList never returns null, so an empty folder and a missing one both reach
            // the error branch below.
            if (creations.size() > 0) {
                MyCreationActivity.recyclerView.setVisibility(View.VISIBLE);
                creationList = creations;
                Log.v(":::videolissize", "" + creationList.size());

                // getCreationList sorts with CreationComparator, so items appear in the reverse of
                // that order.
                Collections.reverse(creationList);
                progressBar.setVisibility(View.GONE);
                // Declares that adapter changes don't alter the RecyclerView's own size, so it can
                // skip relayout of itself.
                MyCreationActivity.recyclerView.setHasFixedSize(true);
                // Keeps up to 30 off-screen item views bound, so scrolling back to them doesn't
                // rebind them.
                MyCreationActivity.recyclerView.setItemViewCacheSize(30);
                MyCreationActivity.recyclerView.setLayoutManager(new GridLayoutManager(MyCreationActivity.this, 1));
                // Each run of onPostExecute adds another decoration; the task runs once per
                // onCreate.
                MyCreationActivity.recyclerView.addItemDecoration(new GridSpacingDecoration(2, 15, true));
                MyCreationActivity.this.adapter = new CreationAdapter(MyCreationActivity.this, creationList);
                MyCreationActivity.recyclerView.setAdapter(MyCreationActivity.this.adapter);
                MyCreationActivity.this.adapter.notifyDataSetChanged();
                return;
            }
            errorLayout.setVisibility(View.VISIBLE);
            MyCreationActivity.recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one CreationItem per folder entry. The id is the path up to its last dot and the size
     * is the byte length as text, e.g. dir/a.jpg of 2048 bytes gives id dir/a and size "2048". The
     * dot is searched over the whole path, and a path with none makes substring(0, -1) throw
     * StringIndexOutOfBoundsException.
     */
    private ArrayList<CreationItem> getCreationList(RecyclerView recyclerView) {

        ArrayList<CreationItem> arrayList = new ArrayList<>();
        String folderPath = FileUtils.getSaveFolderPath(MyCreationActivity.this);
        ArrayList<String> entries = new ArrayList<>();
        File directory = new File(folderPath);

        String[] names;
        // File.list returns null when the path is not a readable directory, so both a missing
        // folder and a failed listing leave entries empty.
        if (directory.exists()) {
            names = directory.list();
        } else {
            names = null;
        }

        if (names != null) {
            for (String name : names) {
                entries.add(directory.getPath() + "/" + name);
            }
        }

        for (int j = 0; j < entries.size(); j++) {
            String path = entries.get(j);
            String id = path.substring(0, path.lastIndexOf("."));
            // File.length returns 0 for a file that vanished after listing.
            long dataSize = new File(path).length();

            arrayList.add(new CreationItem(id, path,
                    dataSize + ""));
        }

        Collections.sort(arrayList, new CreationComparator());

        Log.v(":::videosizeincrea", arrayList.size() + "");

        // creationList is also replaced on the background thread, before onPostExecute assigns it
        // again.
        creationList = arrayList;
        return arrayList;
    }

    /**
     * Static, so CreationLoadTask reaches them by class name. Each onCreate overwrites them with the
     * newest instance's views.
     */
    public static LinearLayout errorLayout;
    public static RecyclerView recyclerView;

    /**
     * Back always opens MainActivity and finishes this screen instead of returning to whatever
     * started it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
