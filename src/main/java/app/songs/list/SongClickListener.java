/*
 * Handles a tap on a song card. Outside liked and recent mode it starts the player at once with
 * the stored video id and records the song as recent after 200 ms. In those two modes it first
 * looks the title up on the server and lets SongLookupCallback start the player. In every mode it
 * asks the server to add one view, and main mode also raises the view count on the card.
 */
package app.songs.list;

import android.view.View;
import android.widget.ProgressBar;

import com.parse.ParseQuery;

import app.songs.list.SongListAdapter.SongViewHolder;

public class SongClickListener implements android.view.View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;
    public final SongViewHolder holder;

    public SongClickListener(SongListAdapter adapter, final int position, SongViewHolder songViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = songViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Interning makes == compare contents, so main, search and any other mode take the direct
        // path; a null mode throws.
        if (adapter.mode.intern() != "liked".intern() && adapter.mode.intern() != "recent".intern()) {
            SongListAdapter.startPlayer(adapter, view, adapter.songs.get(position).url);
            adapter.handler.postDelayed(new StoreUrlRunnable(adapter, view, adapter.songs.get(position).title, adapter.songs.get(position).url), 200);
        } else {
            // stored songs look up their current video id on the server before playing
            String title = adapter.songs.get(position).title;
            String url = adapter.songs.get(position).url;
            ProgressBar progressBar = this.holder.progressBar;
            ParseQuery parseQuery = new ParseQuery("TamilSongs");
            parseQuery.whereEqualTo("title", title);
            // The bar is shown before the lookup starts, and SongLookupCallback hides it after it
            // starts the player.
            progressBar.setVisibility(View.VISIBLE);
            parseQuery.getFirstInBackground(new SongLookupCallback(adapter, url, view, title, progressBar));
        }
        ParseQuery viewsQuery = new ParseQuery("TamilSongs");
        viewsQuery.whereEqualTo("title", adapter.songs.get(position).title);
        viewsQuery.getFirstInBackground(new ViewsIncrementCallback(adapter));
        // Only main mode shows counts. There, 12 views and 3 likes become "13 views   3 likes"
        // after the local +1.
        if (adapter.mode.intern() == "main".intern()) {
            adapter.songs.get(position).views = adapter.songs.get(position).views + 1;
            this.holder.likesText.setText(adapter.songs.get(position).views + " views   " + adapter.songs.get(position).likes + " likes");
        }
    }
}
