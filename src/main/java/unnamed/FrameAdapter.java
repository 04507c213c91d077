/*
 * Binds asset image names to item_frame tiles, opening and decoding each asset during bind. When
 * folder is null each name is the whole asset path; otherwise the name is joined as folder/name,
 * which is how FrameCategoryAdapter shows one category's folder.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows frame images from the app's assets. The names are asset paths, or file names inside
 * folder when a folder is given.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    public Activity activity;
    public ArrayList<String> names;
    public String folder;

    public FrameAdapter(Activity activity, ArrayList<String> names, String folder) {
        this.activity = activity;
        this.names = names;
        this.folder = folder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused, so the tile is cleared before the open below; otherwise a failed
        // open would leave the previous frame showing. Example: folder Frames/Love and name
        // love1.png give the path Frames/Love/love1.png.
        String path = folder == null ? names.get(position) : folder + "/" + names.get(position);
        // An entry that is not an image, such as a category folder, leaves the tile empty.
        holder.image.setImageBitmap(null);
        // try-with-resources closes the stream whether decoding succeeds or not; an IOException
        // only prints its trace and leaves the cleared tile.
        try (InputStream in = activity.getAssets().open(path)) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.frame_image);
        }
    }
}
