/*
 * Runs when a folder row is tapped in the picker's folder list. It looks up that folder's image
 * URIs through the activity's folderAdapter and builds a new ImageAdapter for the grid. It then
 * swaps the folder list out for the image grid and attaches a FolderImagesCallback that holds the
 * same list. All state read or written here lives on the ImagePickerActivity passed in.
 */
package com.briledor.naturephotoframeeditor.PickImageHelper;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import unnamed.FolderAdapter;
import unnamed.ImageAdapter;

public class FolderClickListener implements AdapterView.OnItemClickListener {
    public final ImagePickerActivity activity;

    public FolderClickListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    // Opens the image grid for the tapped folder
    @Override // android.widget.AdapterView.OnItemClickListener
    @SuppressLint({"WrongConstant"})
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FolderAdapter folderAdapter = this.activity.folderAdapter;
        // The row position is first mapped to a folder name through folderNames, and that name is
        // the key into folderImages.
        List<Uri> list = folderAdapter.folderImages.get(folderAdapter.folderNames.get(position));
        // A new adapter is built on every tap, so the grid always shows only the folder just
        // chosen.
        this.activity.imageAdapter = new ImageAdapter(this.activity, this.activity, list);
        this.activity.imageRecyclerView.setAdapter(this.activity.imageAdapter);
        this.activity.imageRecyclerView.setVisibility(View.VISIBLE);
        this.activity.folderListView.setVisibility(View.GONE);
        // The listener is attached after the adapter is already set on the grid.
        this.activity.imageAdapter.listener = new FolderImagesCallback(this, list);
    }
}
