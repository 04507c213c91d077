/*
 * Binds a list of AppItem entries to item_app rows. Each bound row gets a click listener that
 * opens the Google Play page for the entry's package in whatever app handles ACTION_VIEW. The list
 * is held by reference, so changes to it show only after the caller notifies the adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.R;

import java.util.ArrayList;

/**
 * Shows each app entry; a tap opens that app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    public Activity activity;
    public ArrayList<AppItem> appList;

    public AppListAdapter(Activity activity, ArrayList<AppItem> appList) {
        this.activity = activity;
        this.appList = appList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the click listener below captures this entry, not whatever the
        // holder shows after it is recycled and rebound.
        final AppItem item = appList.get(position);
        // icon must be a drawable resource id, because setImageResource takes one.
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
        holder.version.setText(item.version);
        holder.price.setText(item.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is chosen by packageName alone; name, version and price are display
                // text and play no part in it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + item.packageName)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name, version, price;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            version = itemView.findViewById(R.id.app_version);
            price = itemView.findViewById(R.id.app_price);
        }
    }
}
