package app.ads;

import android.widget.Toast;

import com.vallator.tamiloldsongs.activities.SearchActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Parse find callback for the search query. A null exception means success, and objects then goes
 * to populateResults while the searched text is still the latest.
 */
public class SearchResultCallback implements FindCallback<ParseObject> {
    public final SearchActivity activity;
    public final String query;

    public SearchResultCallback(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
            // An answer to text that has changed since would replace newer results or refill a
            // cleared list, so it only ends its own progress.
            if (query.equals(activity.lastQuery)) {
                SearchActivity.populateResults(activity, objects);
            } else {
                activity.runOnUiThread(new SearchHideProgress(activity));
            }
        } else {
            // Errors are only reported with a toast. The query is not retried.
            Toast.makeText(activity.getApplicationContext(), "Error Occurred", Toast.LENGTH_LONG).show();
        }
    }
}
