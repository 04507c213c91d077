/*
 * Binds a folder's image URIs to item_image tiles and keeps them in step with the picker's
 * selection, which lives in ImagePickerActivity. selectedUris, maxCount, the selected-strip
 * adapter and updateSelectionState are all read or called from here. Removal goes through
 * removeImage, while adding is done in place.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.PickImageHelper.ImagePickerActivity;
import com.briledor.naturephotoframeeditor.R;

import java.util.List;

/**
 * A folder's images; a tap selects an image, up to the picker's maximum, or removes it when it is
 * already selected.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public Context context;
    public ImagePickerActivity activity;
    public List<Uri> images;
    public Listener listener;

    public interface Listener {
    }

    public ImageAdapter(Context context, ImagePickerActivity activity, List<Uri> images) {
        this.context = context;
        this.activity = activity;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Uri uri = images.get(position);
        holder.image.setImageURI(uri);
        // A selected image is faded, so the tile's colour shows through.
        holder.image.setAlpha(activity.selectedUris.contains(uri) ? 0.4f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a selected image always removes it. An unselected image is added only
                // while the selection is below maxCount, so at the limit the tap does nothing.
                // Example: with maxCount 3 and 3 selected, a fourth image is ignored.
                if (activity.selectedUris.contains(uri)) {
                    activity.removeImage(uri);
                } else if (activity.selectedUris.size() < activity.maxCount) {
                    activity.selectedUris.add(uri);
                    // The strip is given the activity's own list, so it shows the live selection,
                    // not a copy.
                    activity.selectedAdapter.setItems(activity.selectedUris);
                    activity.updateSelectionState();
                    // getAdapterPosition is read at click time because the bound position may have
                    // shifted; rebinding the tile applies the faded alpha.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_item);
        }
    }
}
