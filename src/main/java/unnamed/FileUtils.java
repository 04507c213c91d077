/*
 * Groups the app's image storage. getSaveFolderPath makes sure the folder exists, saveImage writes
 * a PNG there and records its URI in EditorState for the share screen, and deleteFile removes a
 * file from disk and from the media store.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The folder the app saves its images into, and saving and deleting them.
 */
public class FileUtils {

    /**
     * The app's own pictures folder: writable without a storage permission and covered by the
     * FileProvider's paths.
     */
    public static String getSaveFolderPath(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * Saves the bitmap as a new PNG file in the save folder and keeps its "file://" URI in
     * EditorState.savedImageUri.
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        try {
            // createTempFile adds a random part between prefix and suffix, so each save makes a
            // new file and never overwrites an earlier one; the file is not removed on exit.
            File file = File.createTempFile("Image_", ".png", new File(getSaveFolderPath(context)));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Set only after the write completes; on an IOException the stack trace is printed and
            // savedImageUri keeps its previous value.
            EditorState.savedImageUri = "file://" + file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the file and its media store entry, if any.
     */
    public static void deleteFile(ContentResolver resolver, File file) {
        file.delete();
        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
    }
}
