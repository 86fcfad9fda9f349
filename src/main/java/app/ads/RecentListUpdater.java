/*
 * Reloads the recent list from songStore.getRecentSongs(). A non-empty result gets a new static
 * adapter tagged "recent", an empty one a short toast. progressBar is hidden either way, so this
 * must run on the UI thread.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import app.songs.list.SongListAdapter;

import com.vallator.tamiloldsongs.activities.RecentActivity;

public class RecentListUpdater implements Runnable {
    public final RecentActivity activity;

    public RecentListUpdater(RecentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.songs = activity.songStore.getRecentSongs();

        if (activity.songs.size() > 0) {
            RecentActivity.adapter = new SongListAdapter(activity.songs, "recent");
            activity.recyclerView.setAdapter(RecentActivity.adapter);
        } else {
            Toast.makeText(activity.getApplicationContext(), "No items found", Toast.LENGTH_SHORT).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
