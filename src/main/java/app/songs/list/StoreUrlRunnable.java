/*
 * Records a played song as recent by its title and video id, using the context of the view it
 * holds. The adapter's Handler runs it 200 ms after playback starts.
 */
package app.songs.list;

import android.view.View;

import app.storage.SongDatabase;

public class StoreUrlRunnable implements Runnable {
    public final String title;
    public final String url;
    public final View view;

    public StoreUrlRunnable(SongListAdapter songListAdapter, View view, String title, String url) {
        this.view = view;
        this.title = title;
        this.url = url;
    }

    @Override
    public void run() {
        new SongDatabase(this.view.getContext()).addRecentSong(this.title, this.url);
    }
}
