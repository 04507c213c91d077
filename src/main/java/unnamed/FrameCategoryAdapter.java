/*
 * Builds a two-level list. Each outer row binds one name from categoryNames and hands that name's
 * frame list from data to a new horizontal FrameAdapter rooted at Frames/<category>. categoryNames
 * sets the rows' order and count, and data is only looked up by name, so a name with no entry also
 * gives an empty row.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One row per category: its name and a sideways list of the frames in its asset folder.
 */
public class FrameCategoryAdapter extends RecyclerView.Adapter<FrameCategoryAdapter.ViewHolder> {
    public Activity activity;
    public LinkedHashMap<String, ArrayList<String>> data;
    public String[] categoryNames;

    public FrameCategoryAdapter(Activity activity, LinkedHashMap<String, ArrayList<String>> data, String[] categoryNames) {
        this.activity = activity;
        this.data = data;
        this.categoryNames = categoryNames;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes categoryNames; for example, with names Love and Wedding, position 1
        // binds Wedding and its frames from data.
        String category = categoryNames[position];
        ArrayList<String> frames = data.get(category);
        holder.name.setText(category);
        // A category whose folder could not be listed shows an empty row.
        holder.frames.setAdapter(new FrameAdapter(activity, frames == null ? new ArrayList<String>() : frames, "Frames/" + category));
    }

    @Override
    public int getItemCount() {
        return categoryNames.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public RecyclerView frames;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.category_name);
            frames = itemView.findViewById(R.id.category_frames);
            // The layout manager is set once, when the holder is created; binding only swaps the
            // adapter, so a recycled row keeps its horizontal layout.
            frames.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
