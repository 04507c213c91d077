/*
 * Tests the start screen's app strip and buttons, the exit screen reached by going back from
 * start, and the privacy screen. Each click is followed by reading the one intent it started,
 * through getNextStartedActivity or Screens.next. Because each read removes that intent, the order
 * of the clicks must match the order in which the intents are checked.
 */
package com.briledor.naturephotoframeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.naturephotoframeeditor.Activity.MainActivity;
import com.briledor.naturephotoframeeditor.Activity.StartActivity;
import com.briledor.naturephotoframeeditor.AdsApps.MoreActivity;
import com.briledor.naturephotoframeeditor.AdsApps.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 2, 3 and 4: the start screen, the exit screen and the privacy screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void appStripOpensEachAppsStorePage() throws Exception {
        StartActivity start = Screens.open(StartActivity.class);
        RecyclerView strip = start.findViewById(R.id.app_recyclerview);
        assertEquals(21, strip.getAdapter().getItemCount());

        // The holder exists only because setup laid the strip out; a position that was never laid
        // out would give null.
        RecyclerView.ViewHolder first = strip.findViewHolderForAdapterPosition(0);
        assertEquals("Girlfriend Photo Editor", ((TextView) first.itemView.findViewById(R.id.app_name)).getText());
        assertEquals("FREE", ((TextView) first.itemView.findViewById(R.id.app_price)).getText());
        // Tapping an entry opens its store page through a VIEW intent built from that entry's
        // package name.
        first.itemView.performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sampledev.girlfriendphotoeditor", store.getDataString());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        StartActivity start = Screens.open(StartActivity.class);
        // Share sends a plain-text message carrying this app's store link.
        start.shareLayout.performClick();
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hey check out my app at: https://play.google.com/store/apps/details?id=com.briledor.naturephotoframeeditor",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate and more-apps each start a VIEW intent; only the data of each one is checked.
        start.rateUsView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.briledor.naturephotoframeeditor",
                shadowOf(start).getNextStartedActivity().getDataString());
        start.moreAppsView.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=SampleDev",
                shadowOf(start).getNextStartedActivity().getDataString());

        start.privacyView.performClick();
        Screens.next(start, PrivacyPolicy.class);
        start.startLayout.performClick();
        Screens.next(start, MainActivity.class);
        // Back from start opens the exit screen.
        start.onBackPressed();
        Screens.next(start, MoreActivity.class);
    }

    @Test
    public void exitScreenClosesTheAppOrReturnsToStart() throws Exception {
        MoreActivity more = Screens.open(MoreActivity.class);
        assertEquals("", more.interstitialAd.adUnitId);
        // The no-exit button returns to start and closes the exit screen.
        more.findViewById(R.id.no_exit).performClick();
        Screens.next(more, StartActivity.class);
        assertTrue(more.isFinishing());

        more = Screens.open(MoreActivity.class);
        // The exit button finishes the screen without starting anything.
        more.findViewById(R.id.exit).performClick();
        assertTrue(more.isFinishing());
        assertEquals(null, shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void privacyShowsItsTextAndReturnsToStart() throws Exception {
        PrivacyPolicy privacy = Screens.open(PrivacyPolicy.class);
        // The first child of the content root holds the page, and the page's first child is the
        // text.
        ViewGroup page = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(privacy.getString(R.string.privacy_text), ((TextView) page.getChildAt(0)).getText().toString());
        // Back from privacy returns to the start screen.
        privacy.onBackPressed();
        Screens.next(privacy, StartActivity.class);
    }
}
