/*
 * Tests the share screen for the last saved image and lends helpers to other tests. saved() writes
 * an image through FileUtils.saveImage and returns its file, install() makes a package visible to
 * the package manager, and sharedTo() checks the chooser intent a share button started. The screen
 * works on EditorState.savedImageUri, so saved() must run before the screen opens. Shares go out
 * as content URIs from the app's FileProvider, whose cached roots are cleared on every save.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.briledor.naturephotoframeeditor.Activity.MainActivity;
import com.briledor.naturephotoframeeditor.Activity.SocialActivity;
import com.briledor.naturephotoframeeditor.MyData.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import unnamed.EditorState;
import unnamed.FileUtils;

/**
 * Job 10: the share screen of a saved image.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /** Saves an image the way the editors do and returns its file. */
    public static File saved() throws Exception {
        // FileProvider keeps each authority's roots for the process, but every test gets new
        // app folders: forget the roots of earlier tests.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it can only be reached through reflection with
        // setAccessible.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A blank 40x30 bitmap is enough; the save points EditorState.savedImageUri at the new
        // file.
        FileUtils.saveImage(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // The URI's path part is the file's location on disk.
        return new File(Uri.parse(EditorState.savedImageUri).getPath());
    }

    public static void install(String packageName) {
        // A PackageInfo holding only the package name is enough for the shadow package manager to
        // report the app as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The shared content URI of the chooser the activity started last, checked to go to the app. */
    public static Uri sharedTo(android.app.Activity activity, String packageName) {
        // The share intent is wrapped in a chooser; the inner intent is the one aimed at the app.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // A null packageName means the share is open to any app.
        assertEquals(packageName, share.getPackage());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Everything after the last slash is stripped, leaving the provider authority and the
        // saved_images/Pictures/ path, so only the file name may vary.
        assertEquals("content://com.briledor.naturephotoframeeditor.provider/saved_images/Pictures/", uri.toString().replaceAll("[^/]*$", ""));
        return uri;
    }

    @Test
    public void sharesThroughTheAppsFileProvider() throws Exception {
        File file = saved();
        SocialActivity social = Screens.open(SocialActivity.class);
        // Neither app is installed yet, so each button only shows its toast.
        social.iv_facebook.performClick();
        assertEquals("Facebook App is not installed", ShadowToast.getTextOfLatestToast());
        social.iv_instragram.performClick();
        assertEquals("Instagram App is not installed", ShadowToast.getTextOfLatestToast());

        install("com.facebook.katana");
        install("com.instagram.android");
        social.iv_facebook.performClick();
        // The shared URI ends in the saved file's name.
        assertTrue(sharedTo(social, "com.facebook.katana").toString().endsWith(file.getName()));
        social.iv_instragram.performClick();
        sharedTo(social, "com.instagram.android");
        social.iv_more.performClick();
        sharedTo(social, null);
    }

    @Test
    public void deleteAsksThenDeletesTheFileAndItsMediaEntry() throws Exception {
        MediaStoreProvider.install();
        File file = saved();
        // A media row for the saved file, which the delete must remove.
        MediaStoreProvider.rows.add(new String[]{file.getAbsolutePath(), "Pictures"});
        SocialActivity social = Screens.open(SocialActivity.class);
        social.delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only closes the dialog and keeps the file.
        dialog.findViewById(R.id.iv_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());

        social.delete.performClick();
        // Yes deletes the file and its media row, which the provider only removes for the
        // "_data=?" selection with this path, then shows a toast and goes to the main menu.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertFalse(file.exists());
        assertEquals(0, MediaStoreProvider.rows.size());
        assertEquals("Image Deleted Successfully", ShadowToast.getTextOfLatestToast());
        Screens.next(social, MainActivity.class);
    }

    @Test
    public void myCreationAndBackOpenTheirScreens() throws Exception {
        // The screen needs a saved image before it can open.
        saved();
        SocialActivity social = Screens.open(SocialActivity.class);
        social.mycreation.performClick();
        Screens.next(social, MyCreationActivity.class);
        social.back.performClick();
        Screens.next(social, MainActivity.class);
    }
}
