/*
 * Finishes the play path for liked and recent songs once the server lookup by title returns. It
 * always starts the player. It uses the server's tubeid when the lookup succeeds and has one, and
 * the stored id otherwise. Then it hides the progress bar and schedules the recent-song write.
 * When the server id is used, the LikedSongs row is also updated to it after 200 ms.
 */
package app.songs.list;

import android.view.View;
import android.widget.ProgressBar;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public class SongLookupCallback implements GetCallback<ParseObject> {
    public final SongListAdapter adapter;
    public final String url;
    public final View view;
    public final String title;
    public final ProgressBar progressBar;

    public SongLookupCallback(SongListAdapter adapter, String url, View view, String title, ProgressBar progressBar) {
        this.adapter = adapter;
        this.url = url;
        this.view = view;
        this.title = title;
        this.progressBar= progressBar;
    }

    @Override
    public void done(ParseObject parseObject, ParseException parseException) {
        String currentUrl = url;
        // a newer video id from the server replaces the stored one
        if (parseException == null && parseObject.containsKey("tubeid")) {
            currentUrl = parseObject.getString("tubeid");
            adapter.handler.postDelayed(new UpdateUrlRunnable(adapter, view, title, currentUrl), 200);
        }
        SongListAdapter.startPlayer(adapter, view, currentUrl);
        progressBar.setVisibility(View.GONE);
        adapter.handler.postDelayed(new StoreUrlRunnable(adapter, view,title, currentUrl), 200);
    }
}
