/*
 * After a song is liked, raises the found server row's Likes by one, starting at 1 if the field is
 * missing, and saves in the background; a failed lookup changes nothing.
 */
package app.songs.list;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public class LikesIncrementCallback implements GetCallback<ParseObject> {
    public LikesIncrementCallback(SongListAdapter songListAdapter) {
        
    }

    @Override
    public void done(ParseObject parseObject, ParseException error) {
        if (error == null) {
            parseObject.put("Likes", Integer.valueOf(parseObject.containsKey("Likes") ? parseObject.getInt("Likes") + 1 : 1));
            parseObject.saveInBackground();
        }
    }
}
