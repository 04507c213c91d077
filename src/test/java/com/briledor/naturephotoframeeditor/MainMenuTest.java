/*
 * Tests the main menu with and without storage permission. With both read and write permission
 * granted, the gallery and creation buttons start their screens directly. Without them, a click
 * requests the permissions under code 101, and a denied result shows a snackbar whose red action
 * opens the app's system details page. A picked image arriving as result code 100 is passed on to
 * the free-crop screen.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.briledor.naturephotoframeeditor.Activity.MainActivity;
import com.briledor.naturephotoframeeditor.Activity.NoCostFrameActivity;
import com.briledor.naturephotoframeeditor.Activity.StartActivity;
import com.briledor.naturephotoframeeditor.Activity.SubFrameActivity;
import com.briledor.naturephotoframeeditor.MyData.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Job 5: the main menu and its storage permission flow.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Both storage permissions in the order the screen requests them; assertArrayEquals also
     * checks that order.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void withPermissionsButtonsOpenTheirScreens() throws Exception {
        // Granted before the screen opens, so no request is made and each click goes straight
        // through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = Screens.open(MainActivity.class);
        main.gallery.performClick();
        Screens.next(main, SubFrameActivity.class);

        // A fresh instance, so the next check reads only the intent this instance starts.
        main = Screens.open(MainActivity.class);
        main.mycreation.performClick();
        Screens.next(main, MyCreationActivity.class);
        // Back from the menu goes to the start screen.
        main.onBackPressed();
        Screens.next(main, StartActivity.class);
    }

    @Test
    public void withoutPermissionsAskThenOfferSettings() throws Exception {
        MainActivity main = Screens.open(MainActivity.class);
        main.mycreation.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Requesting permissions starts the system's request activity, so it shows up as a started
        // intent; reading it here leaves the settings intent next in line for later.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());

        // Both permissions denied, under the same code 101 as the request.
        main.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Screens.idle();
        TextView message = main.findViewById(R.id.snackbar_text);
        assertEquals("App Requires Storage Permissions Please Enable it", message.getText().toString());
        TextView enable = main.findViewById(R.id.snackbar_action);
        assertEquals("ENABLE", enable.getText().toString());
        assertEquals(Color.RED, enable.getCurrentTextColor());

        enable.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.briledor.naturephotoframeeditor", settings.getDataString());
        // After one second of virtual time the snackbar has left the view tree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(main.findViewById(R.id.snackbar_text));
    }

    @Test
    public void pickedImageOpensFreeCrop() throws Exception {
        MainActivity main = Screens.open(MainActivity.class);
        // Code 100 with RESULT_OK and a data URI is the gallery pick result; its string is passed
        // on as "uri_img".
        main.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///pictures/a.png")));
        assertEquals("file:///pictures/a.png", Screens.next(main, NoCostFrameActivity.class).getStringExtra("uri_img"));
    }
}
