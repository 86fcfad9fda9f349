/*
 * Toggles a song's favourite state when its heart icon is tapped, working on the adapter's song
 * list, mode and shared toast and on the tapped row's holder. Adding a favourite fills the heart,
 * shows a toast, inserts a row into the local LikedSongs table and starts a server lookup that
 * raises the like count. Removing reverses each of these steps. In main mode the like count shown
 * on the card is also changed locally, and in liked mode an unliked song leaves the list at once.
 * The position is fixed at bind time, so it must still match the list when the tap happens.
 */
package app.songs.list;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.vallator.tamiloldsongs.R;
import com.parse.ParseQuery;

import app.songs.list.SongListAdapter.SongViewHolder;
import app.storage.SongDatabase;

public class FavouriteClickListener implements android.view.View.OnClickListener {
    public final SongListAdapter adapter;
    public final SongViewHolder holder;
    public final int position;

    public FavouriteClickListener(final SongListAdapter adapter, SongViewHolder songViewHolder, int position) {
        this.adapter = adapter;
        holder = songViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // holder.favourite holds the state set at bind time or by the last tap, so it picks
        // between the add and remove branches.
        if (!holder.favourite) {
            // Cancelling the earlier toast kept on the adapter stops repeated taps from queueing
            // several messages.
            Toast toast = adapter.toast;
            if (toast != null) {
                toast.cancel();
            }
            adapter.toast = Toast.makeText(view.getContext(), "Added to Favourites", Toast.LENGTH_SHORT);
            adapter.toast.show();
            holder.heartButton.setImageDrawable(view.getContext().getResources().getDrawable(R.mipmap.ic_heart_filled));
            holder.favourite = true;
            // Interning both sides makes == compare contents, and mode must not be null.
            if (adapter.mode.intern() == "main".intern()) {
                adapter.songs.get(position).likes = adapter.songs.get(position).likes + 1;
                holder.likesText.setText(adapter.songs.get(position).views + " views   " + adapter.songs.get(position).likes + " likes");
            }
            SongDatabase songDatabase = new SongDatabase(view.getContext());
            String title = adapter.songs.get(position).title;
            String url = adapter.songs.get(position).url;
            SQLiteDatabase database = null;
            try {
                database = songDatabase.openDatabase();
                database.execSQL("insert into LikedSongs (title,subFolder,url) values (?,'',?)", new Object[]{title, url});
            } catch (Exception ignored) {
                // a failed insert is silently ignored
            } finally {
                if (database != null) {
                    database.close();
                }
            }
            // The server row is matched by title, and only the first match gets the count change.
            ParseQuery parseQuery = new ParseQuery("TamilSongs");
            parseQuery.whereEqualTo("title", adapter.songs.get(position).title);
            parseQuery.getFirstInBackground(new LikesIncrementCallback(adapter));
        } else {
            holder.heartButton.setImageDrawable(view.getContext().getResources().getDrawable(R.mipmap.ic_heart_unfilled));
            holder.favourite = false;
            if (adapter.mode.intern() == "main".intern()) {
                adapter.songs.get(position).likes = adapter.songs.get(position).likes - 1;
                holder.likesText.setText(adapter.songs.get(position).views + " views   " + adapter.songs.get(position).likes + " likes");
            }
            SongDatabase songDatabase = new SongDatabase(view.getContext());
            String title = adapter.songs.get(position).title;
            SQLiteDatabase database = null;
            try {
                database = songDatabase.openDatabase();
                database.execSQL("delete from LikedSongs where title=?", new Object[]{title});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (database != null) {
                    database.close();
                }
            }
            ParseQuery parseQuery = new ParseQuery("TamilSongs");
            parseQuery.whereEqualTo("title", adapter.songs.get(position).title);
            parseQuery.getFirstInBackground(new LikeDecrementCallback(adapter));
            // Removing by index shifts every later song down by one; at position 0 the whole list
            // is redrawn instead of animating one removal.
            if (adapter.mode.intern() == "liked".intern()) {
                adapter.songs.remove(position);
                if (position == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRemoved(position);
                }
            }
        }
    }
}
