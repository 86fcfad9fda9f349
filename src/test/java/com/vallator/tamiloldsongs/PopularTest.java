/*
 * Saves a song with a very large view count, then checks three things on PopularActivity: the song
 * comes first, its counts are formatted as shown, and the list stays in descending order of views.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.vallator.tamiloldsongs.activities.PopularActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PopularTest {
    @Test
    public void popularShowsTheMostViewedSongsFirstAndUpFinishes() throws Exception {
        String title = Screens.unique("Most viewed");
        // 2000000000 views, close to the int maximum of 2147483647, is meant to put this song
        // above the others.
        Screens.save("TamilSongs", "title", title, "tubeid", "topId", "subClass", "Popular", "Views", 2000000000, "Likes", 1);

        PopularActivity popular = Robolectric.buildActivity(PopularActivity.class).setup().get();
        RecyclerView list = popular.findViewById(R.id.adlist);
        assertEquals(title, Screens.card(list, 0).titleText.getText().toString());
        // The likes line is the views, three spaces, then the likes: 2000000000 and 1 give this
        // text.
        assertEquals("2000000000 views   1 likes", Screens.card(list, 0).likesText.getText().toString());
        // The screen shows at most 20 songs.
        assertTrue(list.getAdapter().getItemCount() <= 20);
        for (int i = 1; i < popular.songs.size(); i++) {
            assertTrue(popular.songs.get(i - 1).views >= popular.songs.get(i).views);
        }

        // The up button finishes the screen.
        popular.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(popular.isFinishing());
    }
}
