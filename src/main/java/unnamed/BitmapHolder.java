/*
 * A single static field shared across the process; the last assignment wins.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Keeps the image picked for the crop screen.
 */
public class BitmapHolder {
    public static Bitmap bitmap;
}
