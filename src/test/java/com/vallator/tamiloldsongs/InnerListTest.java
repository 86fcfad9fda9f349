/*
 * Opens GridListInnerActivity with different starting extras, then checks the list it loads and
 * the intents its items start. open returns only after the ListView has an adapter, because the
 * items arrive after setup.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.vallator.tamiloldsongs.activities.MainListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnerListTest {
    private GridListInnerActivity open(Intent intent) {
        GridListInnerActivity inner = Robolectric.buildActivity(GridListInnerActivity.class, intent).setup().get();
        ListView list = inner.findViewById(R.id.adlist);
        Screens.waitFor("the sub-category list", () -> list.getAdapter() != null);
        return inner;
    }

    @Test
    public void theSubCategoriesShowInSerialOrderAndOpenTheirSongs() {
        Intent intent = new Intent().putExtra("title", "Composers").putExtra("listClass", "Composers");
        GridListInnerActivity inner = open(intent);

        assertEquals("Composers", ((Toolbar) inner.findViewById(R.id.toolbar)).getTitle());
        // Sub-categories appear in serial order, and Composers has exactly these two in the test
        // data.
        assertEquals("M. S. Viswanathan", inner.items.get(0).title);
        assertEquals("K. V. Mahadevan", inner.items.get(1).title);
        assertEquals(2, inner.items.size());

        ((ListView) inner.findViewById(R.id.adlist)).performItemClick(null, 0, 0);
        Intent songs = shadowOf(inner).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), songs.getComponent().getClassName());
        // A song list gets the sub-category's listClass and no from_inner extra; only the
        // nested-list case below carries one.
        assertEquals("MSViswanathan", songs.getStringExtra("listClass"));
        assertFalse(songs.hasExtra("from_inner"));
    }

    @Test
    public void aListItemOpensANestedListAndWithoutExtrasTheTopCategoriesShow() throws Exception {
        // Screens.unique gives the class name that the saved row and the opened screen share.
        String nested = Screens.unique("Nested");
        // The saved item is marked isList, with an empty url, so tapping it must open another
        // GridListInnerActivity rather than a song list.
        Screens.save(nested, "title", "Decades", "listClass", "Composers", "url", "", "isList", true, "enabled", true, "serialNo", 1);
        GridListInnerActivity inner = open(new Intent().putExtra("title", "Nested").putExtra("listClass", nested));
        ((ListView) inner.findViewById(R.id.adlist)).performItemClick(null, 0, 0);
        Intent next = shadowOf(inner).getNextStartedActivity();
        assertEquals(GridListInnerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_inner", false));

        // With no extras at all, the screen falls back to the top categories, the same three the
        // home grid shows.
        GridListInnerActivity top = open(new Intent());
        assertEquals("M.G.R. Hits", top.items.get(0).title);
        assertEquals(3, top.items.size());
    }
}
