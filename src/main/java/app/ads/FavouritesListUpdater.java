/*
 * Reloads the favourites list from songStore's liked songs. A non-empty result gets a new static
 * adapter tagged "liked", and an empty one gets a toast. As it touches views, it has to run on the
 * UI thread.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import app.songs.list.SongListAdapter;

import com.vallator.tamiloldsongs.activities.FavouritesActivity;

public class FavouritesListUpdater implements Runnable {
    public final FavouritesActivity activity;

    public FavouritesListUpdater(FavouritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.songs = activity.songStore.getLikedSongs();

        // With no songs the previous adapter stays in place.
        if (activity.songs.size() > 0) {
            FavouritesActivity.adapter = new SongListAdapter(activity.songs, "liked");
            activity.recyclerView.setAdapter(FavouritesActivity.adapter);
        } else {
            Toast.makeText(activity.getApplicationContext(), "No items found", Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
