/*
 * After a song is unliked, lowers the found server row's Likes by one, or sets it to 0 if the
 * field is missing, then saves it in the background.
 */
package app.songs.list;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public class LikeDecrementCallback implements GetCallback<ParseObject> {
    public LikeDecrementCallback(SongListAdapter songListAdapter) {
        
    }

    @Override
    public void done(ParseObject parseObject, ParseException error) {
        if (error == null) {
            parseObject.put("Likes", Integer.valueOf(parseObject.containsKey("Likes") ? parseObject.getInt("Likes") - 1 : 0));
            parseObject.saveInBackground();
        }
    }
}
