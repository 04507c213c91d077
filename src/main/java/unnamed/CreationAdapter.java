/*
 * Binds saved images, as CreationItem entries, to item_creation tiles. Each tile loads its image
 * from the item's path and, when tapped, starts ImageDisplayActivity with that path as an extra.
 * The item list is held by reference, so sorting or changing it needs a notify call before it
 * shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.MyData.ImageDisplayActivity;
import com.briledor.naturephotoframeeditor.R;

import java.util.ArrayList;

/**
 * Shows each saved image; a tap opens it in ImageDisplayActivity.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder> {
    public Activity activity;
    public ArrayList<CreationItem> items;

    public CreationAdapter(Activity activity, ArrayList<CreationItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CreationItem item = items.get(position);
        holder.image.setImageURI(Uri.parse("file://" + item.path));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ImageDisplayActivity.class);
                intent.putExtra("imageToShare-uri", item.path);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.creation_image);
        }
    }
}
