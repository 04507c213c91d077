/*
 * Adds the same offset after every item, including the last, and nothing before the first.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing after each item of a list: below it for RecyclerView.VERTICAL, beside it otherwise.
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int orientation;

    public LinearSpacingDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL counts as horizontal; for example, spacing 16
        // horizontal gives each item 16 px on its right.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = spacing;
        } else {
            outRect.right = spacing;
        }
    }
}
