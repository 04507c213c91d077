/*
 * Tests the saved-images list and the single-image viewer. Before each test the save folder is
 * emptied and an empty media store is installed; files are then made through SocialTest.saved(),
 * which writes them the way the editors do. open() waits for the list's progress bar to be gone,
 * because the list is only filled once loading ends. recyclerView, errorLayout and createButton
 * are read as static fields of the activity, so they hold the views of the last instance created.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briledor.naturephotoframeeditor.Activity.MainActivity;
import com.briledor.naturephotoframeeditor.Activity.StartActivity;
import com.briledor.naturephotoframeeditor.MyData.ImageDisplayActivity;
import com.briledor.naturephotoframeeditor.MyData.MyCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import unnamed.FileUtils;

/**
 * Jobs 11 and 12: the list of saved images and the image viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    @Before
    public void emptySaveFolder() {
        MediaStoreProvider.install();
        // Starts every test with an empty save folder, so each count depends only on files made in
        // that test.
        for (File file : new File(FileUtils.getSaveFolderPath(RuntimeEnvironment.getApplication())).listFiles()) {
            file.delete();
        }
    }

    public static MyCreationActivity open() throws Exception {
        MyCreationActivity list = Screens.open(MyCreationActivity.class);
        Screens.waitFor(() -> list.progressBar.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void listsSavedImagesNewestFirstAndOpensOne() throws Exception {
        File old = SocialTest.saved();
        File newest = SocialTest.saved();
        File middle = SocialTest.saved();
        // Modified times are set out of creation order, so the expected order can only come from
        // sorting on them, newest first: 3000000, then 2000000, then 1000000.
        old.setLastModified(1000000);
        newest.setLastModified(3000000);
        middle.setLastModified(2000000);

        MyCreationActivity list = open();
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(newest.getPath(), list.creationList.get(0).path);
        assertEquals(middle.getPath(), list.creationList.get(1).path);
        assertEquals(old.getPath(), list.creationList.get(2).path);
        assertEquals(1, MyCreationActivity.recyclerView.getItemDecorationCount());

        // Clicking the first item, the newest file, opens the viewer with that file's path in
        // "imageToShare-uri".
        Screens.bind(list.adapter, MyCreationActivity.recyclerView, 0).performClick();
        Intent viewer = Screens.next(list, ImageDisplayActivity.class);
        assertEquals(newest.getPath(), viewer.getStringExtra("imageToShare-uri"));
    }

    @Test
    public void emptyFolderShowsTheErrorLayout() throws Exception {
        MyCreationActivity list = open();
        // An empty folder shows the error layout in place of the list.
        assertEquals(View.VISIBLE, MyCreationActivity.errorLayout.getVisibility());
        assertEquals(View.GONE, MyCreationActivity.recyclerView.getVisibility());
        MyCreationActivity.createButton.performClick();
        Screens.next(list, StartActivity.class);
        list.backButton.performClick();
        Screens.next(list, MainActivity.class);
    }

    @Test
    public void viewerSharesAndDeletesTheImage() throws Exception {
        // Two files are saved, so after one is deleted the list still has one to show.
        SocialTest.saved();
        File shown = SocialTest.saved();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDisplayActivity.class)
                .putExtra("imageToShare-uri", shown.getPath());
        // The viewer also decodes the path through the content resolver, as a URI without a scheme.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse(shown.getPath()), new FileInputStream(shown));
        ImageDisplayActivity viewer = (ImageDisplayActivity) Screens.open(intent);
        assertNotNull(viewer.finalImage.getDrawable());

        // Before the apps are installed a click only shows a toast. After they are installed, each
        // app button starts a chooser aimed at that app's package, and the "more" button starts
        // one aimed at no package.
        viewer.facebookButton.performClick();
        assertEquals("Facebook App is not installed", ShadowToast.getTextOfLatestToast());
        SocialTest.install("com.facebook.katana");
        SocialTest.install("com.instagram.android");
        viewer.facebookButton.performClick();
        SocialTest.sharedTo(viewer, "com.facebook.katana");
        viewer.instagramButton.performClick();
        SocialTest.sharedTo(viewer, "com.instagram.android");
        viewer.moreButton.performClick();
        SocialTest.sharedTo(viewer, null);

        viewer.deleteButton.performClick();
        // The yes button of the confirm dialog deletes the file and returns to the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertFalse(shown.exists());
        Screens.next(viewer, MyCreationActivity.class);
        // A freshly opened list shows only the file that was not deleted.
        assertEquals(1, open().adapter.getItemCount());
    }
}
