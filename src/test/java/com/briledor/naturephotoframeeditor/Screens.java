/*
 * Helpers shared by all the tests for opening activities through Robolectric and reading what they
 * did. open builds an activity through its full setup and then drains the main looper. next
 * consumes the most recent started intent and checks its target, and bind gets an item view from
 * an adapter without a layout pass. waitFor alternates real sleeps with looper drains. picture and
 * imageFile make bitmaps, one for checks and one as an input file.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * Opens screens the way the app starts them, and reads what they start.
 */
public class Screens {

    public static Activity open(Intent intent) throws Exception {
        // The class is resolved from the intent's component, so a launch intent or one taken from
        // next() can be opened as it is; the intent must name a component.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the views are in place
        // before any check.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> screen) throws Exception {
        return screen.cast(open(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    /** The intent the activity started last, checked to open the given screen. */
    public static Intent next(Activity activity, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // once, in start order; if nothing was started, the next line throws instead of failing an
        // assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The item view the adapter shows at the position. */
    public static <T extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<T> adapter, ViewGroup parent, int position) {
        // The holder is created with the given parent but never attached to it, so only the
        // adapter's binding and listeners are exercised.
        T holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Lets background work and the main looper run until the condition holds, 5 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms real sleep, about 5 s in all. The sleep lets background
        // threads run, and idle() then runs whatever they posted to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the activity's window shows, drawn into a bitmap. */
    public static Bitmap picture(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        return picture;
    }

    /** A solid-colour PNG file, as a "file://" URI string. */
    public static String imageFile(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Written to a temp file with the "picked" prefix; PNG ignores the quality of 100.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }
}
