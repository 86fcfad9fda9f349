/*
 * Exercises the favourites and recently played screens against the SQLite SongDatabase, which the
 * tests write directly, and against server rows saved through Screens. like inserts a LikedSongs
 * row and then closes the helper, so each activity reads rows that are already committed. The
 * liked songs carry their own ids, and the server's current id is checked against them.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Song;
import app.storage.SongDatabase;

import com.vallator.tamiloldsongs.activities.FavouritesActivity;
import com.vallator.tamiloldsongs.activities.RecentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalListsTest {
    private final SongDatabase database = new SongDatabase(RuntimeEnvironment.getApplication());

    private void like(String title, String url) {
        // subFolder is stored empty. url holds a video id, which the first test shows is replaced
        // by the server's tubeid.
        database.getWritableDatabase().execSQL("insert into LikedSongs (title,subFolder,url) values (?,'',?)", new Object[]{title, url});
        database.close();
    }

    @Test
    public void favouritesListTheLikedSongsAndPlayTheServersCurrentVideo() throws Exception {
        String title = Screens.unique("Liked");
        Screens.save("TamilSongs", "title", title, "tubeid", "newId", "subClass", "Liked", "Views", 0);
        // The server row and the liked row share a title but differ in id. The player must get
        // newId from the server, and the stored row must then change to it.
        like(title, "oldId");

        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.adlist);
        Screens.card(list, 0).card.performClick();
        Screens.waitFor("the player", () -> shadowOf(favourites).peekNextStartedActivity() != null);

        assertEquals("newId", shadowOf(favourites).getNextStartedActivity().getStringExtra("url"));
        // After the tap, the favourites card keeps its likes line hidden.
        assertEquals(View.GONE, Screens.card(list, 0).likesText.getVisibility());
        // The stored id is updated after the player starts, so the test waits for it instead of
        // checking at once.
        Screens.waitFor("the stored id to follow the server", () -> "newId".equals(database.getLikedSongs().get(0).url));
    }

    /**
     * The 2000 dp tall screen set below lets all three cards be laid out, so each of them has a
     * view holder.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void unlikingInFavouritesRemovesTheCardAndLeavesTheOthersUsable() throws Exception {
        String last = Screens.unique("Last");
        Screens.save("TamilSongs", "title", last, "tubeid", "lastId", "subClass", "Liked", "Views", 0);
        like("First", "firstId");
        like("Middle", "middleId");
        like(last, "lastId");

        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.adlist);
        Screens.card(list, 2);
        // Unliking the middle card and then the top one checks that positions shift after each
        // removal. The last song ends at position 0 and is still the one the player opens.
        Screens.card(list, 1).heartButton.performClick();
        Screens.waitFor("the last card to move up", () -> list.findViewHolderForAdapterPosition(1) != null
                && last.equals(Screens.card(list, 1).titleText.getText().toString()));
        Screens.card(list, 0).heartButton.performClick();
        Screens.waitFor("the last card on top", () -> list.findViewHolderForAdapterPosition(0) != null
                && last.equals(Screens.card(list, 0).titleText.getText().toString()));

        assertEquals(1, list.getAdapter().getItemCount());
        List<Song> liked = database.getLikedSongs();
        assertEquals(1, liked.size());
        assertEquals(last, liked.get(0).title);
        Screens.card(list, 0).card.performClick();
        Screens.waitFor("the player", () -> shadowOf(favourites).peekNextStartedActivity() != null);
        assertEquals("lastId", shadowOf(favourites).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void recentlyPlayedShowsTheNewestFirstAndAReplayMovesASongToTheTop() throws Exception {
        database.addRecentSong("Earlier", "earlierId");
        // The pauses of 1.1 s give each addRecentSong call a later time than the one before, so
        // the ordering checked below does not depend on a tie.
        Thread.sleep(1100);
        database.addRecentSong("Later", "laterId");
        Thread.sleep(1100);
        // Earlier is added twice but listed once, at the top: a replay moves it up rather than
        // adding a row.
        database.addRecentSong("Earlier", "earlierId");

        RecentActivity recent = Robolectric.buildActivity(RecentActivity.class).setup().get();
        RecyclerView list = recent.findViewById(R.id.adlist);
        assertEquals("Earlier", Screens.card(list, 0).titleText.getText().toString());
        assertEquals("Later", Screens.card(list, 1).titleText.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListsSayNoItemsFound() {
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        // The toast count runs across both screens, so the favourites toast makes it 1 and the
        // recent screen's toast makes it 2.
        Screens.waitFor("the favourites", () -> favourites.songs.isEmpty() && ShadowToast.shownToastCount() == 1);
        assertEquals("No items found", ShadowToast.getTextOfLatestToast());

        RecentActivity recent = Robolectric.buildActivity(RecentActivity.class).setup().get();
        Screens.waitFor("the recent songs", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("No items found", ShadowToast.getTextOfLatestToast());
        // An empty recent list leaves the RecyclerView with no adapter. Favourites differs: it
        // keeps its songs list, which onCreate starts empty.
        assertNull(((RecyclerView) recent.findViewById(R.id.adlist)).getAdapter());
    }
}
