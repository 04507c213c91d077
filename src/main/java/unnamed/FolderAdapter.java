/*
 * Backs a list view with one row per key of a LinkedHashMap from folder name to image URIs. The
 * names are copied into a list once, in the map's insertion order, so each position maps to a key.
 * Keys added to the map later are not shown, while image lists are looked up again on every
 * getView.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briledor.naturephotoframeeditor.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The picker's folder list: each row shows a folder's name, its image count and its first image.
 */
public class FolderAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> folderNames;
    public LinkedHashMap<String, List<Uri>> folderImages;

    public FolderAdapter(Context context, LinkedHashMap<String, List<Uri>> folderImages) {
        this.context = context;
        this.folderImages = folderImages;
        this.folderNames = new ArrayList<>(folderImages.keySet());
    }

    @Override
    public int getCount() {
        return folderNames.size();
    }

    @Override
    public Object getItem(int position) {
        return folderNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: convertView is inflated only when there is none to reuse, and all
        // three views are rebound every time.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false);
        }
        // Each folder's list must hold at least one URI, because images.get(0) feeds the row's
        // thumbnail.
        List<Uri> images = folderImages.get(folderNames.get(position));
        ((TextView) convertView.findViewById(R.id.folder_name)).setText(folderNames.get(position));
        ((TextView) convertView.findViewById(R.id.folder_count)).setText(String.valueOf(images.size()));
        ((ImageView) convertView.findViewById(R.id.folder_image)).setImageURI(images.get(0));
        return convertView;
    }
}
