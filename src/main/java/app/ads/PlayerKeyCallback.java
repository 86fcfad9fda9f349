package app.ads;

import android.widget.Toast;

import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.vallator.tamiloldsongs.activities.MainPlayer;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Fetches the player key from Parse, then starts the player.
 */
public class PlayerKeyCallback implements FindCallback<ParseObject>
{
    public final MainPlayer player;

    public PlayerKeyCallback(MainPlayer player)
    {
        this.player = player;
    }

    @Override
    public void done(List<ParseObject> results, ParseException e)
    {
        // No enabled row leaves no key to start the player with, which is reported as an error.
        if (e == null && !results.isEmpty())
        {
            // Only the first row's "key" is used. It is stored in a static field on
            // GridListActivity, shared across instances.
            GridListActivity.key = results.get(0).getString("key");

            // initPlayer runs only after a successful query, once the key is stored.
            player.initPlayer();
        }
        else
        {
            Toast.makeText(player.getApplicationContext(), "Error Occurred", Toast.LENGTH_LONG).show();
        }
    }
}
