/*
 * Raises the found server row's Views by one, starting at 1 when the field is missing, then saves
 * it in the background; a failed lookup leaves the count unchanged.
 */
package app.songs.list;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public class ViewsIncrementCallback implements GetCallback<ParseObject> {
    public ViewsIncrementCallback(SongListAdapter songListAdapter) {
        
    }

    @Override
    public void done(ParseObject parseObject, ParseException error) {
        if (error == null) {
            parseObject.put("Views", Integer.valueOf(parseObject.containsKey("Views") ? parseObject.getInt("Views") + 1 : 1));
            parseObject.saveInBackground();
        }
    }
}
