package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.vallator.tamiloldsongs.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        ParseObject.saveAll(songs);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        search.searchView.setQuery(word.toLowerCase(), false);
        Screens.waitFor("the results", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(Screens.card(list, 0).titleText.getText().toString().startsWith(word + " Paadal"));

        search.searchView.setQuery("  ", false);
        assertEquals(0, list.getAdapter().getItemCount());

        search.searchView.requestFocus();
        search.searchView.setQuery(word, true);
        assertFalse(search.searchView.hasFocus());
    }
}
