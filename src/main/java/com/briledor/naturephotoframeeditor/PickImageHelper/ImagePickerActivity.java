/*
 * Lets the user pick images folder by folder and returns them to the caller. LoadFoldersTask runs
 * queryImagesByFolder off the UI thread and fills the folder list. Tapping a folder is handled by
 * FolderClickListener, which swaps in the image grid; back swaps the folder list in again. The
 * chosen URIs live in selectedUris, which selectedAdapter shows and removeImage and
 * updateSelectionState read. The done button returns them with RESULT_OK only when at least one is
 * chosen.
 */
package com.briledor.naturephotoframeeditor.PickImageHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FolderAdapter;
import unnamed.GridSpacingDecoration;
import unnamed.ImageAdapter;
import unnamed.LinearSpacingDecoration;
import unnamed.SelectedPhotosAdapter;

public class ImagePickerActivity extends BaseActivity {
    public ImageAdapter imageAdapter;
    /**
     * Upper bound on the selection, read from the "max" extra; it defaults to 1 when the extra is
     * absent.
     */
    public int maxCount;
    public FolderAdapter folderAdapter;
    public ArrayList<Uri> selectedUris;

    public RecyclerView imageRecyclerView;
    public SelectedPhotosAdapter selectedAdapter;
    public RecyclerView selectedRecyclerView;
    public LinearLayout progressLayout, footerLayout;
    public ListView folderListView;
    public TextView emptyText, emptyFolderText, countText;
    public int itemSpacing;

    @Override
    public void onBackPressed() {
        // From the image grid, go back to the folder list
        if (this.folderListView.getVisibility() == View.GONE) {
            // The grid is hidden, but imageAdapter is kept, so the current adapter stays assigned
            // until another folder is opened.
            this.imageRecyclerView.setVisibility(View.GONE);
            this.folderListView.setVisibility(View.VISIBLE);
        } else {
            // From the folder list, back falls through to the default handling, which leaves the
            // activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_picker);
        this.selectedUris = new ArrayList<>();
        this.selectedUris.clear();
        this.maxCount = getIntent().getIntExtra("max", 1);
        // getDimension returns a float, and the cast drops any fraction of a pixel.
        this.itemSpacing = (int) getResources().getDimension(R.dimen.margin3dp);
        this.emptyText = (TextView) findViewById(R.id.selected_photos_empty);
        this.footerLayout = (LinearLayout) findViewById(R.id.lay_footer);
        this.countText = (TextView) findViewById(R.id.txt_count);
        ((TextView) findViewById(R.id.txt)).setText("Choose Photo");
        ((TextView) findViewById(R.id.txt_img)).setText("Select up to " + this.maxCount + " images");
        // This must follow the three findViewById calls above, because updateSelectionState uses
        // footerLayout, emptyText and countText.
        updateSelectionState();
        this.selectedRecyclerView = (RecyclerView) findViewById(R.id.rc_selected_photos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.selectedRecyclerView.setLayoutManager(linearLayoutManager);
        this.selectedRecyclerView.addItemDecoration(new LinearSpacingDecoration(this.itemSpacing, RecyclerView.VERTICAL));
        this.selectedRecyclerView.setHasFixedSize(true);
        this.selectedAdapter = new SelectedPhotosAdapter(this);
        this.selectedAdapter.setItems(this.selectedUris);
        this.selectedRecyclerView.setAdapter(this.selectedAdapter);
        findViewById(R.id.layout_done).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // An empty selection never finishes the activity.
                if (ImagePickerActivity.this.selectedUris.size() == 0) {
                    Toast.makeText(ImagePickerActivity.this, "You must select at least 1 images", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("imageUriArr", ImagePickerActivity.this.selectedUris);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The caller reads the list under the "imageUriArr" key.
                ImagePickerActivity.this.setResult(RESULT_OK, intent);
                ImagePickerActivity.this.finish();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ImagePickerActivity.this.onBackPressed();
            }
        });
        this.imageRecyclerView = (RecyclerView) findViewById(R.id.image_recyclerView);
        this.imageRecyclerView.setHasFixedSize(true);
        // Three images are shown per row.
        this.imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.folderListView = (ListView) findViewById(R.id.folder_grid);
        this.progressLayout = (LinearLayout) findViewById(R.id.lay_loadprogress);
        this.emptyFolderText = (TextView) findViewById(R.id.tv_msg);
        // doInBackground never reads its parameters, so the empty string passed here has no
        // effect.
        new LoadFoldersTask().execute("");
        this.imageRecyclerView.addItemDecoration(new GridSpacingDecoration(this.itemSpacing));
        // folderAdapter is only created in onPostExecute, but rows can be tapped only after it has
        // been set on this list.
        this.folderListView.setOnItemClickListener(new FolderClickListener(this));
    }

    @SuppressLint({"WrongConstant"})
    public void removeImage(Uri uri) {
        // ArrayList.remove(Object) drops the first equal URI and leaves the list unchanged if it
        // is absent.
        this.selectedUris.remove(uri);
        this.selectedAdapter.setItems(this.selectedUris);
        if (this.selectedUris.size() == 0) {
            this.emptyText.setVisibility(View.VISIBLE);
            this.footerLayout.setVisibility(View.GONE);
        }
        // imageAdapter is assigned only by FolderClickListener, so this expects a folder to have
        // been opened.
        this.imageAdapter.notifyDataSetChanged();
        // The count label is refreshed as well. For example, removing one of 2 images with
        // maxCount 5 shows "1/5".
        updateSelectionState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Groups png and jpg images from external storage by their folder name
    public LinkedHashMap<String, List<Uri>> queryImagesByFolder(Context context) {
        LinkedHashMap<String, List<Uri>> folders = new LinkedHashMap<>();
        // Reads each image's file path and folder name. The filter takes the MIME types that
        // MimeTypeMap gives for png and jpg, and rows are sorted by title in descending order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name"}, "mime_type IN(?,?)", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")}, "title DESC");
        // With no cursor or no rows, the method returns an empty map.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // A row that fails to read is logged and skipped, and the loop goes on to the next
                // row.
                try {
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    String folderName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    // LinkedHashMap keeps keys in insertion order, so folders appear in the order
                    // their first image came from the title-descending query.
                    if (folders.containsKey(folderName)) {
                        folders.get(folderName).add(Uri.parse("file://" + path));
                    } else {
                        List<Uri> images = new ArrayList<>();
                        images.add(Uri.parse("file://" + path));
                        folders.put(folderName, images);
                    }
                } catch (Error | Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The cursor is closed even when it had no rows.
        if (cursor != null) {
            cursor.close();
        }
        return folders;
    }

    /**
     * Shows either the footer or the empty-selection text and refreshes the count. For example, 0
     * selected with maxCount 3 hides the footer, shows the empty text and sets "0/3".
     */
    public final void updateSelectionState() {
        if (this.selectedUris.size() < 1) {
            this.footerLayout.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
        } else {
            this.footerLayout.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
        }
        this.countText.setText(this.selectedUris.size() + "/" + this.maxCount);
    }

    /**
     * AsyncTask calls onPreExecute and onPostExecute on the UI thread and doInBackground on a
     * worker thread.
     */
    public class LoadFoldersTask extends AsyncTask<String, Void, LinkedHashMap<String, List<Uri>>> {
        public LinkedHashMap<String, List<Uri>> folders;

        @Override
        @SuppressLint({"WrongConstant"})
        public void onPreExecute() {
            Log.v(":::", "onpre");
            ImagePickerActivity.this.progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public LinkedHashMap<String, List<Uri>> doInBackground(String... params) {
            try {
                Log.v(":::", "doInBackground");
                // A fresh empty map is assigned first, so if the query throws, folders is still an
                // empty map rather than null, and onPostExecute can call size on it.
                this.folders = new LinkedHashMap<>();
                this.folders = ImagePickerActivity.this.queryImagesByFolder(ImagePickerActivity.this);
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
            return this.folders;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onPostExecute(LinkedHashMap<String, List<Uri>> linkedHashMap) {
            Log.v(":::", "onpost " + linkedHashMap.size());
            // The field folders holds the same map that doInBackground returned as linkedHashMap.
            ImagePickerActivity.this.folderAdapter = new FolderAdapter(ImagePickerActivity.this, this.folders);
            ImagePickerActivity.this.progressLayout.setVisibility(View.GONE);
            // When no folders were found, the list gets no adapter and the empty-folder message is
            // shown instead.
            if (linkedHashMap.size() > 0) {
                ImagePickerActivity.this.folderListView.setAdapter(ImagePickerActivity.this.folderAdapter);
            } else {
                ImagePickerActivity.this.emptyFolderText.setVisibility(View.VISIBLE);
            }
        }
    }
}
