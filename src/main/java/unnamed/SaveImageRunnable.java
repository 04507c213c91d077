/*
 * Reads the result from resultImageView, saves it through FileUtils, then dismisses the dialog and
 * starts SocialActivity. All of this happens on whichever thread runs it; unlike CutBgThread, it
 * posts nothing to the UI thread.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.briledor.naturephotoframeeditor.Activity.NoCostFrameActivity;
import com.briledor.naturephotoframeeditor.Activity.SocialActivity;

/**
 * Saves the crop screen's result, then opens the share screen on it.
 */
public class SaveImageRunnable implements Runnable {
    public final NoCostFrameActivity activity;

    public SaveImageRunnable(NoCostFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The cast requires the view's drawable to be a BitmapDrawable.
        BitmapDrawable result = (BitmapDrawable) activity.resultImageView.getDrawable();
        FileUtils.saveImage(activity, result.getBitmap());
        activity.progressDialog.dismiss();
        activity.startActivity(new Intent(activity, SocialActivity.class));
    }
}
