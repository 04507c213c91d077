/*
 * Stands in for the media content provider under the "media" authority. query returns every row in
 * the static rows list as two columns, and delete removes rows by exact path. Tests fill rows
 * before opening a screen and read rows afterwards. install() must run first in each test, both to
 * clear rows and to register the provider.
 */
package com.briledor.naturephotoframeeditor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for the tests: image rows of a file path and a folder name.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Static so that tests and the provider instance share it; each row is {path, folder name},
     * matching the cursor's two columns.
     */
    public static final List<String[]> rows = new ArrayList<>();

    /** Registers an empty media store. */
    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored; every row is returned in insertion
        // order.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "bucket_display_name"});
        for (String[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int before = rows.size();
        // Only the selection "_data=?" deletes, and only rows whose path equals the first
        // argument; any other selection removes nothing and returns 0.
        rows.removeIf(row -> ("_data=?".equals(selection)) && row[0].equals(selectionArgs[0]));
        return before - rows.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
