/*
 * Holds the FolderClickListener that created it and the URI list of the folder being shown, as the
 * ImageAdapter's listener.
 */
package com.briledor.naturephotoframeeditor.PickImageHelper;

import android.net.Uri;

import java.util.List;

import unnamed.ImageAdapter;

public class FolderImagesCallback implements ImageAdapter.Listener {
    public final FolderClickListener folderClickListener;
    public final List<Uri> uris;

    public FolderImagesCallback(FolderClickListener folderClickListener, List<Uri> list) {
        this.folderClickListener = folderClickListener;
        this.uris = list;
    }
}
