/*
 * Shows frame categories in a single-column list. For each name in categoryNames, the file names
 * under the assets folder Frames/<name> are listed. These lists are stored, in the same order, in
 * a map that is handed to FrameCategoryAdapter along with the names. Both the back button and
 * system back return to MainActivity.
 */
package com.briledor.naturephotoframeeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.briledor.naturephotoframeeditor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import unnamed.BaseActivity;
import unnamed.FrameCategoryAdapter;

public class MainFrameActivity extends BaseActivity {

    public RecyclerView categoryRecycler;
    public FrameCategoryAdapter categoryAdapter;
    public ImageView back;

    /**
     * Each name is also the asset folder name under Frames, so renaming one here changes which
     * folder is read.
     */
    public String[] categoryNames = {"Birthday", "Love", "Wedding"};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame_main);

        categoryRecycler = findViewById(R.id.frame_category);
        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // Frame file names from the assets, per category
        LinkedHashMap<String, ArrayList<String>> data = new LinkedHashMap<>();
        for (int i=0; i< categoryNames.length; i++){

            // If listing throws, the category is mapped to null rather than to an empty list.
            ArrayList<String> listNames = null;
            try {
                listNames = new ArrayList<>(Arrays.asList(getAssets().list("Frames/"+ categoryNames[i])));
            } catch (IOException e) {
                e.printStackTrace();
            }
            data.put(categoryNames[i], listNames);
        }

        categoryAdapter = new FrameCategoryAdapter(this, data, categoryNames);
        // A span count of 1 with vertical orientation gives one column.
        categoryRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();


    }

    @Override

    public void onBackPressed() {

        // Back always opens MainActivity and closes this screen.
        startActivity(new Intent(this, MainActivity.class));

        finish();
    }
}
