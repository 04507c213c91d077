/*
 * Robolectric tests for CutBgActivity. They open it on a generated 100x100 blue image, drive its
 * crop view with synthetic touch events and press OK, then decode the saved PNG from
 * EditorState.savedImageUri to check its size. Stroke timing matters, because the activity tells
 * taps from strokes by elapsed time. A last test checks that an unreadable image finishes the
 * screen.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.briledor.naturephotoframeeditor.Activity.CutBgActivity;
import com.briledor.naturephotoframeeditor.Activity.SocialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EditorState;

/**
 * Job 9: the background cut and its save.
 */
@RunWith(RobolectricTestRunner.class)
public class CutBgTest {

    /**
     * The generated image's path is passed in the uri_img extra.
     */
    public static CutBgActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutBgActivity.class)
                .putExtra("uri_img", Screens.imageFile(100, 100, Color.BLUE));
        return (CutBgActivity) Screens.open(intent);
    }

    public static void touch(CutBgActivity cut, int action, float x, float y) {
        // Each event is sent straight to cropImageView, with its down and event times equal and a
        // meta state of 0.
        long now = SystemClock.uptimeMillis();
        cut.cropImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Presses OK and waits for CutBgThread to open the share screen; returns the saved image. */
    public static Bitmap okAndSave(CutBgActivity cut) throws Exception {
        cut.okButton.performClick();
        // The save runs on CutBgThread, so the test polls until the share screen has been started
        // instead of checking right after the click.
        Screens.waitFor(() -> shadowOf(cut).peekNextStartedActivity() != null);
        Screens.next(cut, SocialActivity.class);
        assertFalse(cut.progressDialog.isShowing());
        return BitmapFactory.decodeFile(EditorState.savedImageUri.substring("file://".length()));
    }

    /** A stroke through the points, held longer than a tap, released at the first point. */
    public static void stroke(CutBgActivity cut, float[][] points) throws Exception {
        touch(cut, MotionEvent.ACTION_DOWN, points[0][0], points[0][1]);
        for (int i = 1; i < points.length; i++) {
            touch(cut, MotionEvent.ACTION_MOVE, points[i][0], points[i][1]);
        }
        // The activity times the stroke with the wall clock: longer than 100 ms is no tap.
        Thread.sleep(150);
        touch(cut, MotionEvent.ACTION_UP, points[0][0], points[0][1]);
    }

    @Test
    public void tracedOutlineIsCutCroppedAndSaved() throws Exception {
        CutBgActivity cut = open();
        // The 100x100 image is centred on the 320x470 screen, at (110, 185). Only the last of two
        // strokes counts, and it ends on a point whose x and y are equal.
        stroke(cut, new float[][]{{112, 187}, {208, 187}, {208, 283}});
        // Relative to the image's corner at (110, 185), this square spans x 30 to 90 and y 15 to
        // 75, so the crop is 60 by 60 and its centre, (30, 30), is blue.
        stroke(cut, new float[][]{{140, 200}, {140, 260}, {200, 260}, {200, 200}});

        Bitmap saved = okAndSave(cut);
        assertEquals(60, saved.getWidth());
        assertEquals(60, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(30, 30));
    }

    @Test
    public void quickTapClearsTheOutlineAndOkSavesTheWholeImage() throws Exception {
        CutBgActivity cut = open();
        Bitmap drawn = cut.canvasBitmap;
        // There is no sleep between down and up, so this counts as a tap, not a stroke.
        touch(cut, MotionEvent.ACTION_DOWN, 120, 200);
        touch(cut, MotionEvent.ACTION_MOVE, 180, 200);
        touch(cut, MotionEvent.ACTION_UP, 180, 200);
        // The tap empties touchPoints and replaces canvasBitmap with a new bitmap.
        assertEquals(0, cut.touchPoints.size());
        assertNotSame(drawn, cut.canvasBitmap);

        // With the outline cleared, or none traced at all, OK saves the whole picked image.
        for (CutBgActivity screen : new CutBgActivity[]{cut, open()}) {
            // Each screen gets its own OK and save; the second screen has had no touch at all.
            Bitmap saved = okAndSave(screen);
            assertEquals(100, saved.getWidth());
            assertEquals(100, saved.getHeight());
        }
    }

    @Test
    public void unreadableImageClosesTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutBgActivity.class)
                .putExtra("uri_img", "file:///missing.png");
        // The file does not exist, so the activity is expected to be finishing once it has been
        // created.
        assertTrue(Screens.open(intent).isFinishing());
    }
}
