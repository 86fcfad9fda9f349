/*
 * Drives the home grid under Robolectric. It checks what the grid lists, where its items, drawer
 * entries and menu lead, how a failed key query is reported, and how back exits. openHome clears
 * the static GridListActivity.key and waits for the grid's adapter before each test, so every test
 * starts from a screen whose data has arrived.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import app.ads.GridListQueryCallback;

import com.parse.ParseException;
import com.vallator.tamiloldsongs.activities.FavouritesActivity;
import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.vallator.tamiloldsongs.activities.MainListActivity;
import com.vallator.tamiloldsongs.activities.PopularActivity;
import com.vallator.tamiloldsongs.activities.RecentActivity;
import com.vallator.tamiloldsongs.activities.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private GridListActivity home;
    private GridView grid;

    @Before
    public void openHome() {
        // key is static and survives between activities and tests, so a value left from another
        // test could hide whether this screen fetched it.
        GridListActivity.key = null;
        home = Robolectric.buildActivity(GridListActivity.class).setup().get();
        grid = home.findViewById(R.id.adlist);
        // The grid gets its adapter only once its data arrives, so the tests read it only after
        // that.
        Screens.waitFor("the home grid", () -> grid.getAdapter() != null);
    }

    @Test
    public void theGridShowsTheEnabledCategoriesInSerialOrderAfterReadingThePlayerKey() {
        // The expected list is exactly these three titles in this order; a category added to or
        // reordered in the test data breaks it.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(home.items.get(i).title);
        }
        assertEquals(Arrays.asList("M.G.R. Hits", "Sivaji Ganesan Hits", "Composers"), titles);
        assertEquals("local-player-key", GridListActivity.key);
    }

    @Test
    public void aCategoryOpensItsSubCategoriesOrItsSongs() {
        // Composers, at position 2, opens GridListInnerActivity with its title as both title and
        // listClass. M.G.R. Hits, at position 0, opens MainListActivity with listClass MGRHits,
        // which differs from its title.
        grid.performItemClick(null, 2, 2);
        Intent inner = shadowOf(home).getNextStartedActivity();
        assertEquals(GridListInnerActivity.class.getName(), inner.getComponent().getClassName());
        assertEquals("Composers", inner.getStringExtra("title"));
        assertEquals("Composers", inner.getStringExtra("listClass"));

        grid.performItemClick(null, 0, 0);
        Intent songs = shadowOf(home).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("MGRHits", songs.getStringExtra("listClass"));
    }

    @Test
    public void aFailedOrEmptyKeyQueryShowsAnError() {
        // The callback is called directly. A ParseException and an empty result list both give the
        // same toast, so a key query that finds no rows counts as an error.
        new GridListQueryCallback(home).done(null, new ParseException(ParseException.CONNECTION_FAILED, "down"));
        assertEquals("Error Occurred", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts means the second check cannot pass on the first toast.
        ShadowToast.reset();
        new GridListQueryCallback(home).done(new ArrayList<>(), null);
        assertEquals("Error Occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDrawerAndMenuOpenTheOtherScreensAndPages() {
        assertStarts(R.id.nav_favourites, FavouritesActivity.class.getName());
        assertStarts(R.id.nav_now_playing, RecentActivity.class.getName());
        assertStarts(R.id.nav_popular, PopularActivity.class.getName());
        // Search is reached from the options menu rather than the drawer, so it goes through
        // onOptionsItemSelected.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share starts a chooser. The SEND intent is the chooser's EXTRA_INTENT, and its text
        // begins with the store link and a newline.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://play.google.com/store/apps/details?id=com.vallator.tamiloldsongs\n"));

        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_send));
        Intent rate = shadowOf(home).getNextStartedActivity();
        // Rate opens the market URI with FLAG_ACTIVITY_NO_HISTORY set.
        assertEquals("market://details?id=com.vallator.tamiloldsongs", rate.getDataString());
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_policy));
        assertEquals(home.getString(R.string.privacy_url), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksForASecondPressBeforeLeaving() {
        // The first press only shows the toast; a second press right after finishes the activity.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private void assertStarts(int item, String activity) {
        // getNextStartedActivity also takes the intent off the queue, so each call sees only the
        // intent its own item started.
        home.onNavigationItemSelected(new RoboMenuItem(item));
        assertEquals(activity, shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
