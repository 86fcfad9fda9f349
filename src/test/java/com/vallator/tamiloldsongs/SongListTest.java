/*
 * Opens MainListActivity on a list class of its own, filled with six backend rows, and checks what
 * its RecyclerView shows and what taps on a card do. The taps cover the player intent, view and
 * like counts on screen, on the server and in the local SongDatabase, the share chooser, and
 * closing on a broadcast. Server counts and local records are polled through Screens.waitFor
 * because they land after the on-screen change.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Song;
import app.songs.list.SongListAdapter.SongViewHolder;
import app.storage.SongDatabase;

import com.vallator.tamiloldsongs.activities.MainListActivity;
import com.vallator.tamiloldsongs.activities.MainPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    /**
     * Unique per test, so the list holds only the rows saved in openSongList.
     */
    private String subClass;
    private String title;
    private MainListActivity screen;
    private RecyclerView list;

    @Before
    public void openSongList() throws Exception {
        subClass = Screens.unique("Songs");
        title = subClass + " first";
        Screens.save("TamilSongs", "title", title, "tubeid", "vid" + subClass, "subClass", subClass, "Likes", 4, "Views", 10);
        // Alongside the full first row, these save one row without a tubeid, one without a title,
        // two with tubeids NF and NA, and one with negative counts.
        Screens.save("TamilSongs", "title", "no id", "subClass", subClass, "Views", 0);
        Screens.save("TamilSongs", "tubeid", "noTitle", "subClass", subClass, "Views", 0);
        Screens.save("TamilSongs", "title", "not found", "tubeid", "NF", "subClass", subClass, "Views", 0);
        Screens.save("TamilSongs", "title", "not available", "tubeid", "NA", "subClass", subClass, "Views", 0);
        Screens.save("TamilSongs", "title", subClass + " negative", "tubeid", "neg", "subClass", subClass, "Likes", -3, "Views", -5);
        Intent intent = new Intent().putExtra("title", "Test songs").putExtra("listClass", subClass);
        screen = Robolectric.buildActivity(MainListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.adlist);
        // Tests start only once the list's adapter is set.
        Screens.waitFor("the song list", () -> list.getAdapter() != null);
    }

    @Test
    public void theListSkipsRowsWithoutAnIdOrTitleAndShowsCounts() {
        // Of the six rows, only the first and the negative one are kept, so the NF and NA rows are
        // left out too.
        assertEquals(2, screen.songs.size());
        // Counts read as views, three spaces, then likes.
        assertEquals("10 views   4 likes", Screens.card(list, 0).likesText.getText().toString());
        assertEquals(title, Screens.card(list, 0).titleText.getText().toString());
        // The negative row's -5 views and -3 likes show as zeros.
        assertEquals("0 views   0 likes", Screens.card(list, 1).likesText.getText().toString());
    }

    @Test
    public void aTapPlaysTheSongCountsAViewAndRecordsItAsRecent() throws Exception {
        SongViewHolder card = Screens.card(list, 0);
        card.card.performClick();

        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("vid" + subClass, play.getStringExtra("url"));
        // The card shows 11 at once, while the server count follows later, hence the wait below.
        assertEquals("11 views   4 likes", card.likesText.getText().toString());
        Screens.waitFor("the view on the server", () -> views() == 11);
        // Recent songs are written asynchronously too, and get(0) must then be this title.
        Screens.waitFor("the recent song", () -> !new SongDatabase(screen).getRecentSongs().isEmpty());
        assertEquals(title, new SongDatabase(screen).getRecentSongs().get(0).title);
    }

    @Test
    public void theHeartLikesAndUnlikesTheSong() throws Exception {
        SongViewHolder card = Screens.card(list, 0);
        // One tap fills the heart, adds one like on the card and on the server, and stores the
        // song by its tubeid among liked songs. A second tap undoes all of it.
        card.heartButton.performClick();

        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_heart_filled, shadowOf(card.heartButton.getDrawable()).getCreatedFromResId());
        assertEquals("10 views   5 likes", card.likesText.getText().toString());
        Song liked = new SongDatabase(screen).getLikedSongs().get(0);
        assertEquals("vid" + subClass, liked.url);
        Screens.waitFor("the like on the server", () -> likes() == 5);

        card.heartButton.performClick();
        assertEquals(R.mipmap.ic_heart_unfilled, shadowOf(card.heartButton.getDrawable()).getCreatedFromResId());
        assertEquals("10 views   4 likes", card.likesText.getText().toString());
        assertTrue(new SongDatabase(screen).getLikedSongs().isEmpty());
        Screens.waitFor("the unlike on the server", () -> likes() == 4);
    }

    @Test
    public void theShareIconSharesTheVideoAddress() {
        Screens.card(list, 0).shareButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the YouTube watch address for this tubeid, followed by a
        // newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://www.youtube.com/watch?v=vid" + subClass + "\n"));
    }

    @Test
    public void theInnerScreensCloseOnFinishActivity() {
        // A broadcast with the action finish_activity must make the screen finish.
        screen.sendBroadcast(new Intent("finish_activity"));
        Screens.waitFor("the screen to close", screen::isFinishing);
    }

    private int views() {
        return count("Views");
    }

    private int likes() {
        return count("Likes");
    }

    private int count(String field) {
        try {
            // BooleanSupplier cannot throw the checked ParseException, so failures are rethrown as
            // AssertionError. The field is read from the first TamilSongs row with this title.
            return Screens.song(title).getInt(field);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
