/*
 * Drives the free-crop screen under Robolectric. open() starts it with a freshly written 200x100
 * red PNG as its "uri_img" extra, and trace() feeds a touch path into the crop view. Each test
 * then checks the screen's bitmap, the static FreeCropView.points list and the save folder. A save
 * runs in this order: done click, progress dialog, 100 ms on the main looper, then the share
 * screen. The folder's file count is taken before tracing and compared afterwards.
 * FreeCropView.points is static, so each test reads it right after its own trace, rotate or reset.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.briledor.naturephotoframeeditor.Activity.NoCostFrameActivity;
import com.briledor.naturephotoframeeditor.Activity.SocialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import unnamed.EditorState;
import unnamed.FileUtils;
import unnamed.FreeCropView;

/**
 * Job 8: free crop, its save and the way on to the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCropTest {

    /**
     * Screens.open runs the activity through its full setup and drains the main looper, so the
     * bitmap and crop view are ready when this returns.
     */
    public static NoCostFrameActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoCostFrameActivity.class)
                .putExtra("uri_img", Screens.imageFile(200, 100, Color.RED));
        return (NoCostFrameActivity) Screens.open(intent);
    }

    /**
     * Turns a point list into one gesture: the first point is ACTION_DOWN, the last ACTION_UP and
     * every point between ACTION_MOVE. With two points the gesture is only DOWN then UP, and a
     * single point is sent only as DOWN because the i == 0 test wins.
     */
    public static void trace(FreeCropView view, float[][] points) {
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Down time and event time are both now, and meta state is 0; the view gets only the
            // action and the coordinates.
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, points[i][0], points[i][1], 0));
        }
    }

    @Test
    public void tracedOutlineIsCutOutSavedAndShared() throws Exception {
        NoCostFrameActivity crop = open();
        // The 200x100 image is grown in 10% steps to fit the 320 px wide screen.
        assertEquals(321, crop.bitmap.getWidth());
        assertEquals(160, crop.bitmap.getHeight());
        File folder = new File(FileUtils.getSaveFolderPath(crop));
        // Counted before the crop so the later check proves exactly one new file, whatever earlier
        // runs left in the folder.
        int before = folder.list().length;

        // The outline is left open; it is closed from its last point back to its first.
        trace(crop.cropView, new float[][]{{100, 20}, {230, 20}, {230, 150}, {100, 150}});
        // Four points were sent and four are kept, so the DOWN, each MOVE and the UP each add one
        // point.
        assertEquals(4, FreeCropView.points.size());
        crop.doneLayout.performClick();
        assertTrue(crop.progressDialog.isShowing());
        // The save completes within these 100 ms of virtual main-looper time; the dialog is hidden
        // and the share screen started by the time the next checks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(crop.progressDialog.isShowing());
        Screens.next(crop, SocialActivity.class);

        assertEquals(before + 1, folder.list().length);
        assertTrue(EditorState.savedImageUri.startsWith("file://" + folder.getPath()));
        Bitmap saved = BitmapFactory.decodeFile(EditorState.savedImageUri.substring("file://".length()));
        // (165, 85) lies inside the traced square, which spans 100..230 by 20..150 in view
        // coordinates, so red is kept there. (300, 400) lies below the 160 px high image, so it is
        // transparent, and the saved file must be at least that large for getPixel to succeed.
        assertEquals(Color.RED, saved.getPixel(165, 85));
        assertEquals(0, Color.alpha(saved.getPixel(300, 400)));
        // Nothing is kept between the top left corner and the outline.
        assertEquals(0, Color.alpha(saved.getPixel(30, 30)));
    }

    @Test
    public void doneWithoutTraceAsksToCropAndSavesNothing() throws Exception {
        NoCostFrameActivity crop = open();
        File folder = new File(FileUtils.getSaveFolderPath(crop));
        // The count is taken before the click, so an unchanged count proves the empty trace wrote
        // nothing.
        int before = folder.list().length;
        crop.doneLayout.performClick();
        // Lets the snackbar be posted and shown before its text is read.
        Screens.idle();
        assertEquals("Please Crop it", ((TextView) crop.findViewById(R.id.snackbar_text)).getText().toString());
        // No progress dialog was ever created, not merely hidden.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(before, folder.list().length);
        // The picked image stays in sight to be traced.
        int[] at = new int[2];
        // The view's position in the window turns the view-relative point (100, 50) into
        // coordinates of the drawn window picture.
        crop.cropView.getLocationInWindow(at);
        assertEquals(Color.RED, Screens.picture(crop).getPixel(at[0] + 100, at[1] + 50));
    }

    @Test
    public void rotateTurnsTheImageAndResetClearsTheTrace() throws Exception {
        NoCostFrameActivity crop = open();
        // Only three points; rotating must drop them whatever their count.
        trace(crop.cropView, new float[][]{{20, 20}, {100, 20}, {100, 100}});
        crop.rotateLayout.performClick();
        // Rotation swaps the 321x160 bitmap's sides, and the crop container is narrowed to the new
        // 160 px width.
        assertEquals(160, crop.bitmap.getWidth());
        assertEquals(321, crop.bitmap.getHeight());
        assertEquals(160, crop.cropContainer.getLayoutParams().width);
        assertEquals(0, FreeCropView.points.size());

        trace(crop.cropView, new float[][]{{20, 20}, {100, 20}, {100, 100}});
        crop.resetLayout.performClick();
        assertEquals(0, FreeCropView.points.size());
        // After the reset the container holds exactly one child, so no earlier crop view is left
        // beside the current one.
        assertEquals(1, crop.cropContainer.getChildCount());
        crop.closeLayout.performClick();
        // Clicking the close button hides that button.
        assertEquals(View.GONE, crop.closeLayout.getVisibility());
    }
}
