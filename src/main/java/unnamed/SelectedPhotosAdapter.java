/*
 * Binds the picker's selected URIs to item_selected_photo items whose remove view calls
 * ImagePickerActivity.removeImage. The list starts empty and is replaced whole by setItems, which
 * ImageAdapter calls with the activity's selection list.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.PickImageHelper.ImagePickerActivity;
import com.briledor.naturephotoframeeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's strip of selected images; each item's remove control takes it out of the
 * selection.
 */
public class SelectedPhotosAdapter extends RecyclerView.Adapter<SelectedPhotosAdapter.ViewHolder> {
    public ImagePickerActivity activity;
    public List<Uri> items = new ArrayList<>();

    /**
     * The activity is both the inflater's context and the target of removeImage.
     */
    public SelectedPhotosAdapter(ImagePickerActivity activity) {
        this.activity = activity;
    }

    public void setItems(List<Uri> items) {
        // Stores the given list itself, not a copy, and rebinds every item with
        // notifyDataSetChanged, since it does not know which items changed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_selected_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Uri uri = items.get(position);
        holder.image.setImageURI(uri);
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URI is captured at bind time, so each rebind gives the row a listener for
                // the image it now shows.
                activity.removeImage(uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View remove;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.selected_image);
            remove = itemView.findViewById(R.id.selected_remove);
        }
    }
}
