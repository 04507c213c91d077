/*
 * Tests the multi-image picker against MediaStoreProvider's fake rows, opened with a "max" extra
 * of 2. Each test installs an empty store first. The first test then adds four rows in two folders
 * and walks the folder list, image grid, selection strip, back navigation and done button; the
 * result carries the chosen URIs under "imageUriArr". Taps go through Screens.bind, which builds
 * and binds a fresh item view outside the recycler, so each click reaches the adapter's own
 * listeners.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.PickImageHelper.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Job 13: the multi-image picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * Runs before every test because the static rows list outlives a single test; otherwise rows
     * from one test would reach the next.
     */
    @Before
    public void mediaStore() {
        MediaStoreProvider.install();
    }

    /**
     * folderAdapter is only set once the images have been loaded, so open() waits for it, for up
     * to 5 s, before any test uses it.
     */
    public static ImagePickerActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class).putExtra("max", 2);
        ImagePickerActivity picker = (ImagePickerActivity) Screens.open(intent);
        Screens.waitFor(() -> picker.folderAdapter != null);
        return picker;
    }

    public static void tapImage(ImagePickerActivity picker, int position) {
        Screens.bind(picker.imageAdapter, picker.imageRecyclerView, position).performClick();
    }

    @Test
    public void selectsUpToMaxFromAFolderAndReturnsThem() throws Exception {
        // Each row is a path and a folder name: three rows in Camera, then one in Shots, so Camera
        // is listed first with a count of 3.
        MediaStoreProvider.rows.addAll(Arrays.asList(new String[]{"/sdcard/DCIM/Camera/a.jpg", "Camera"},
                new String[]{"/sdcard/DCIM/Camera/b.jpg", "Camera"}, new String[]{"/sdcard/DCIM/Camera/c.jpg", "Camera"},
                new String[]{"/sdcard/Pictures/Shots/d.png", "Shots"}));
        ImagePickerActivity picker = open();
        assertEquals(Arrays.asList("Camera", "Shots"), picker.folderAdapter.folderNames);
        View camera = picker.folderAdapter.getView(0, null, picker.folderListView);
        assertEquals("3", ((TextView) camera.findViewById(R.id.folder_count)).getText().toString());

        // Clicking a folder hides the folder list and fills the image grid with that folder's
        // three images.
        picker.folderListView.performItemClick(camera, 0, 0);
        assertEquals(View.GONE, picker.folderListView.getVisibility());
        assertEquals(3, picker.imageAdapter.getItemCount());
        tapImage(picker, 0);
        tapImage(picker, 1);
        tapImage(picker, 2);
        assertEquals(Arrays.asList(Uri.parse("file:///sdcard/DCIM/Camera/a.jpg"), Uri.parse("file:///sdcard/DCIM/Camera/b.jpg")), picker.selectedUris);
        assertEquals("2/2", picker.countText.getText().toString());
        assertEquals(2, picker.selectedAdapter.getItemCount());
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) picker.selectedRecyclerView.getLayoutManager()).getOrientation());

        // Removing the first entry in the selection strip leaves b alone and lowers the counter to
        // 1/2.
        Screens.bind(picker.selectedAdapter, picker.selectedRecyclerView, 0).findViewById(R.id.selected_remove).performClick();
        assertEquals(Arrays.asList(Uri.parse("file:///sdcard/DCIM/Camera/b.jpg")), picker.selectedUris);
        assertEquals("1/2", picker.countText.getText().toString());
        // Tapping b again in the grid deselects it, which empties the selection and shows the
        // empty text.
        tapImage(picker, 1);
        assertEquals(0, picker.selectedUris.size());
        assertEquals(View.VISIBLE, picker.emptyText.getVisibility());

        // Back from the image grid returns to the folder list instead of leaving the screen.
        picker.onBackPressed();
        assertEquals(View.VISIBLE, picker.folderListView.getVisibility());
        assertEquals(View.GONE, picker.imageRecyclerView.getVisibility());

        // Done with nothing selected only shows a toast and keeps the picker open.
        picker.findViewById(R.id.layout_done).performClick();
        assertEquals("You must select at least 1 images", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Position 1 is the Shots folder, whose only image is d.png.
        picker.folderListView.performItemClick(picker.folderAdapter.getView(1, null, picker.folderListView), 1, 1);
        tapImage(picker, 0);
        picker.findViewById(R.id.layout_done).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(Uri.parse("file:///sdcard/Pictures/Shots/d.png")),
                shadowOf(picker).getResultIntent().getParcelableArrayListExtra("imageUriArr"));
    }

    @Test
    public void noImagesShowsTheMessage() throws Exception {
        // No rows were added, so the empty-folder text shows, and the header text is built from
        // max.
        ImagePickerActivity picker = open();
        assertEquals(View.VISIBLE, picker.emptyFolderText.getVisibility());
        assertEquals("Select up to 2 images", ((TextView) picker.findViewById(R.id.txt_img)).getText().toString());
    }
}
