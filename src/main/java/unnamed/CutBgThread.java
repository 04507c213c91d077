/*
 * Reads canvasBitmap and progressDialog straight from the activity, so both must be set before
 * start is called. SocialActivity opens only after saveImage returns.
 */
package unnamed;

import android.content.Intent;

import com.briledor.naturephotoframeeditor.Activity.CutBgActivity;
import com.briledor.naturephotoframeeditor.Activity.SocialActivity;

/**
 * Saves the background cut's result off the UI thread, then opens the share screen on it.
 */
public class CutBgThread extends Thread {
    public final CutBgActivity activity;

    public CutBgThread(CutBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileUtils.saveImage(activity, activity.canvasBitmap);
        // Dismissing the dialog and starting the activity are posted to the UI thread with
        // runOnUiThread instead of being run on this worker.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
                activity.startActivity(new Intent(activity, SocialActivity.class));
            }
        });
    }
}
