/*
 * Robolectric tests that open the frame screens, bind their adapters through Screens.bind and
 * compare tile counts and drawables with the app's own asset listings, so they follow whatever
 * assets ship. The last test binds a hand-built FrameCategoryAdapter to cover a category whose
 * list is null.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.Activity.MainActivity;
import com.briledor.naturephotoframeeditor.Activity.MainFrameActivity;
import com.briledor.naturephotoframeeditor.Activity.SubFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import unnamed.BannerView;
import unnamed.FrameCategoryAdapter;

/**
 * Jobs 6 and 7: the frames grid and the frame categories.
 */
@RunWith(RobolectricTestRunner.class)
public class FramesTest {

    @Test
    public void gridShowsEveryEntryOfFramesWithBanner() throws Exception {
        SubFrameActivity frames = Screens.open(SubFrameActivity.class);
        // The banner is expected as the ad container's first child.
        assertTrue(frames.adContainer.getChildAt(0) instanceof BannerView);
        String[] entries = frames.getAssets().list("Frames");
        // Every entry of Frames counts, folders included, so the grid is as long as the raw
        // listing.
        assertEquals(entries.length, frames.frameAdapter.getItemCount());

        for (int i = 0; i < entries.length; i++) {
            ImageView tile = (ImageView) Screens.bind(frames.frameAdapter, frames.imageRecycler, i);
            // Only .png entries are expected to decode; the else branch covers everything else.
            if (entries[i].endsWith(".png")) {
                assertNotNull(entries[i], tile.getDrawable());
            } else {
                // A category folder is no image: its tile stays empty.
                assertNull(entries[i], tile.getDrawable());
            }
        }
        // Back must lead to MainActivity.
        frames.findViewById(R.id.back).performClick();
        Screens.next(frames, MainActivity.class);
    }

    @Test
    public void categoriesShowOneRowEachWithTheirFrames() throws Exception {
        MainFrameActivity categories = Screens.open(MainFrameActivity.class);
        // Exactly three categories are expected, and the loop below relies on that count.
        assertEquals(3, categories.categoryAdapter.getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = Screens.bind(categories.categoryAdapter, categories.categoryRecycler, i);
            String name = categories.categoryNames[i];
            assertEquals(name, ((TextView) row.findViewById(R.id.category_name)).getText());
            RecyclerView frames = row.findViewById(R.id.category_frames);
            // Each row's inner list must match the asset listing of Frames/<name>, and its first
            // tile must decode.
            assertEquals(categories.getAssets().list("Frames/" + name).length, frames.getAdapter().getItemCount());
            assertNotNull(((ImageView) Screens.bind(frames.getAdapter(), frames, 0)).getDrawable());
        }
        categories.back.performClick();
        Screens.next(categories, MainActivity.class);
    }

    @Test
    public void categoryThatFailedToListShowsAnEmptyRow() throws Exception {
        MainFrameActivity categories = Screens.open(MainFrameActivity.class);
        LinkedHashMap<String, ArrayList<String>> data = new LinkedHashMap<>();
        // Love maps to null, the case FrameCategoryAdapter turns into an empty FrameAdapter.
        data.put("Love", null);
        data.put("Wedding", new ArrayList<>(Arrays.asList("wedding1.png")));
        FrameCategoryAdapter adapter = new FrameCategoryAdapter(categories, data, new String[]{"Love", "Wedding"});
        // The hand-built adapter is bound into the screen's real recycler only to get a row to
        // inspect.
        RecyclerView love = Screens.bind(adapter, categories.categoryRecycler, 0).findViewById(R.id.category_frames);
        assertEquals(0, love.getAdapter().getItemCount());
    }
}
