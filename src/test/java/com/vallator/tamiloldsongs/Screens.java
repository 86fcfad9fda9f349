package com.vallator.tamiloldsongs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.songs.list.SongListAdapter.SongViewHolder;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting as a user waits, and rows they put on the backend themselves. */
public final class Screens {
    private Screens() {
    }

    /** Lets the main looper and its clock run, as on a device, until what is awaited shows. */
    public static void waitFor(String what, BooleanSupplier shown) {
        long end = System.currentTimeMillis() + 30000;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The card at a position once the list shows it. */
    public static SongViewHolder card(RecyclerView list, int position) {
        waitFor("card " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return (SongViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Saves a row of the given class on the backend, from alternating keys and values. */
    public static ParseObject save(String className, Object... keysAndValues) throws ParseException {
        ParseObject row = new ParseObject(className);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        row.save();
        return row;
    }

    public static ParseObject song(String title) throws ParseException {
        return ParseQuery.getQuery("TamilSongs").whereEqualTo("title", title).getFirst();
    }

    /** A name no other test uses, for the rows and classes a test makes. */
    public static String unique(String prefix) {
        return prefix + System.nanoTime();
    }
}
