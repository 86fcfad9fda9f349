/*
 * Builds the song list from a Parse query result. Each row that has both tubeid and title becomes
 * a Song, rows whose id is "NF" or "NA" are dropped, and Likes and Views are copied in only when
 * they are positive. The songs list passed in by the caller is appended to, assigned to
 * activity.songs, and wrapped in a new SongListAdapter that is set on recyclerView. On failure a
 * toast is shown. The progress bar is hidden in both branches.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import app.model.Song;
import app.songs.list.SongListAdapter;
import com.vallator.tamiloldsongs.activities.MainListActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class MainListSongsCallback implements FindCallback<ParseObject>
{
    public final MainListActivity activity;
    /**
     * songs is only appended to, never cleared here, so reusing one list across queries keeps the
     * earlier rows.
     */
    public final ArrayList songs;

    public MainListSongsCallback(MainListActivity activity, ArrayList songs)
    {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public void done(List<ParseObject> results, ParseException e)
    {
        if (e == null)
        {
            for (int i = 0; i < results.size(); i++)
            {
                // A row missing either key adds nothing; a row with a title but no tubeid, for
                // example, is skipped.
                if (results.get(i).containsKey("tubeid") && results.get(i).containsKey("title"))
                {
                    Song song = new Song(results.get(i).getString("title"), results.get(i).getString("tubeid"));
                    // Skip entries whose video id is "NF" or "NA"
                    if (song.url.intern() != "NF".intern() && song.url.intern() != "NA".intern())
                    {
                        // containsKey is checked before getInt, so a missing count falls to the
                        // else branch and gets 0.
                        if (results.get(i).containsKey("Likes") && (results.get(i).getInt("Likes") > 0))
                        {
                            // Likes is stored in song.likes. A missing, zero or negative count
                            // becomes 0, so -3 gives 0.
                            song.likes = results.get(i).getInt("Likes");
                        }
                        else
                        {
                            song.likes = 0;
                        }

                        if (results.get(i).containsKey("Views") && (results.get(i).getInt("Views") > 0))
                        {
                            // Views is stored in song.views under the same rule, so a missing
                            // value gives 0.
                            song.views = results.get(i).getInt("Views");
                        }
                        else
                        {
                            song.views = 0;
                        }

                        // Songs are added in the order the query returned them.
                        songs.add(song);
                    }
                }
            }

            // activity.songs refers to the same list object the callback filled, not to a copy.
            activity.songs = songs;
            activity.progressBar.setVisibility(View.GONE);

            // A new adapter is built on every successful result, replacing any earlier one on
            // recyclerView.
            activity.adapter = new SongListAdapter(activity.songs, "main");
            activity.recyclerView.setAdapter(activity.adapter);
        }
        else
        {
            // On error, songs, activity.songs and the adapter are left as they were.
            Toast.makeText(activity.getApplicationContext(), "Error occurred.. Check again later", Toast.LENGTH_LONG).show();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
