/*
 * Runs for each child during layout and derives its offsets only from the child's adapter position
 * and the span.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the items of a grid, and around its edges when includeEdge is set.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Takes the span count from the grid's GridLayoutManager.
     */
    public GridSpacingDecoration(int spacing) {
        this(0, spacing, false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A spanCount of 0 or less, as the one-argument constructor sets, reads the span from the
        // layout manager, which must then be a GridLayoutManager.
        int span = spanCount > 0 ? spanCount : ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % span;
        if (includeEdge) {
            // Example with 3 columns and spacing 30: left/right are 30/10, 20/20 and 10/30, so
            // every gap and both edges are 30.
            outRect.left = spacing - column * spacing / span;
            outRect.right = (column + 1) * spacing / span;
            if (position < span) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With the same 3 and 30: left/right are 0/20, 10/10 and 20/0, so the outer edges get
            // nothing and the inner gaps are 30; only rows after the first get a top offset.
            outRect.left = column * spacing / span;
            outRect.right = spacing - (column + 1) * spacing / span;
            if (position >= span) {
                outRect.top = spacing;
            }
        }
    }
}
