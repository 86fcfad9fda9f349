/*
 * Drives SearchActivity under Robolectric against the real backend. Each test saves rows under a
 * title prefix made unique by Screens.unique, types into the search view and reads the
 * RecyclerView adapter. Answers arrive asynchronously, so the tests run the main looper through
 * Screens.waitFor before asserting, except where a change must show at once.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.vallator.tamiloldsongs.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void typingFindsAtMostTenTitlesWhateverTheCaseAndBlankTextClears() throws Exception {
        String word = Screens.unique("Zq");
        List<ParseObject> songs = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            ParseObject song = new ParseObject("TamilSongs");
            song.put("title", word + " Paadal " + i);
            song.put("tubeid", "search" + i);
            song.put("Views", 0);
            songs.add(song);
        }
        Screens.save("TamilSongs", "title", word + " Paadal (1960)", "tubeid", "search11", "Views", 0);
        ParseObject.saveAll(songs);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        search.searchView.setQuery(word.toLowerCase(), false);
        Screens.waitFor("the results", () -> list.getAdapter().getItemCount() > 0);
        // Twelve saved titles start with word: eleven here and the bracketed one above. Getting
        // exactly 10 for the lower-cased query shows both the cap and that case is ignored.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Screens.card(list, 0).titleText.getText().toString().startsWith(word + " Paadal"));

        search.searchView.setQuery("  ", false);
        // There is no wait here, so blank text must empty the list at once.
        assertEquals(0, list.getAdapter().getItemCount());

        // The query holds an open bracket. Exactly one result, the 1960 title, must come back, so
        // the bracket is matched as plain text.
        search.searchView.setQuery(word.toLowerCase() + " paadal (19", false);
        Screens.waitFor("the bracketed title", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(word + " Paadal (1960)", Screens.card(list, 0).titleText.getText().toString());

        search.searchView.requestFocus();
        // Unlike the earlier calls, this one submits the query, and submitting must take focus
        // away from the search view.
        search.searchView.setQuery(word, true);
        assertFalse(search.searchView.hasFocus());
    }

    @Test
    public void anAnswerToEarlierTextDoesNotRefillAClearedList() throws Exception {
        String word = Screens.unique("Zr");
        Screens.save("TamilSongs", "title", word + " Paadal", "tubeid", "stale0", "Views", 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.searchView.setQuery(word, false);
        CountDownLatch sent = new CountDownLatch(1);
        // Blocks until search.executor runs this task, which is handed to it after word was typed
        // and before the text is cleared.
        search.executor.execute(sent::countDown);
        sent.await();
        search.searchView.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        // The progress bar hiding marks the answer for word coming back. That answer came after
        // the clear, so the adapter must stay empty.
        Screens.waitFor("the answer", () -> search.progressBar.getVisibility() == View.GONE);
        assertEquals(0, search.adapter.getItemCount());
    }
}
