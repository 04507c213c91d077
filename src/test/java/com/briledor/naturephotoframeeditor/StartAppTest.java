/*
 * Opens the app from its launch intent, as the launcher would, and checks that the splash screen
 * starts the start screen after exactly 5 s of main-looper time and not earlier. Each screen it
 * shows is drawn with Screens.picture and written by save() as a PNG under target/screens/.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.briledor.naturephotoframeeditor.Activity.SplashActvity;
import com.briledor.naturephotoframeeditor.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: opens the app the way the launcher does, lets the splash's 5 s pass, and
 * saves a picture of each screen it shows under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashOpensStartAfterFiveSeconds() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.briledor.naturephotoframeeditor");
        SplashActvity splash = (SplashActvity) Screens.open(launch);
        save(splash, "1-splash");
        // The interstitial was asked for with the id read from the native library.
        assertEquals("", splash.interstitialAd.adUnitId);

        // 4900 ms in, nothing has been started and the splash is still running;
        // peekNextStartedActivity leaves the queue as it is for the check after the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last 100 ms reach 5 s: the splash starts the next screen and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        // The started intent is opened as a real activity so its screen can be saved.
        Activity start = Screens.open(Screens.next(splash, StartActivity.class));
        save(start, "2-start");
    }

    public static void save(Activity activity, String name) throws Exception {
        Bitmap picture = Screens.picture(activity);
        // Relative to the working directory of the test run; mkdirs does nothing if the folder
        // already exists.
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
