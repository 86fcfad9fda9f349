/*
 * Rewrites the stored video id in the LikedSongs row whose title matches. It runs 200 ms after a
 * server lookup returns a newer id.
 */
package app.songs.list;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.storage.SongDatabase;

public class UpdateUrlRunnable implements Runnable {
    public final String title;
    public final String url;
    public final View view;

    public UpdateUrlRunnable(SongListAdapter songListAdapter, View view, String title, String url) {
        this.view = view;
        this.title = title;
        this.url = url;
    }

    @Override
    public void run() {
        SongDatabase songDatabase = new SongDatabase(this.view.getContext());
        SQLiteDatabase database = null;
        try {
            database = songDatabase.openDatabase();
            database.execSQL("update LikedSongs set url = ? where title = ?", new Object[]{url, title});
        } catch (Exception ignored) {
        } catch (Throwable e) {
            // Exceptions are swallowed and fall through to the close below. Only throwables that
            // are not Exceptions close the database here and are rethrown, so an opened database
            // is closed on both paths.
            if (database != null) {
                database.close();
            }
            throw e;
        }
        if (database != null) {
            database.close();
        }
    }
}
