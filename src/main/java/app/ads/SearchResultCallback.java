package app.ads;

import android.widget.Toast;

import com.vallator.tamiloldsongs.activities.SearchActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

/**
 * Parse find callback for the search query. A null exception means success, and objects then goes
 * to populateResults.
 */
public class SearchResultCallback implements FindCallback<ParseObject> {
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
            SearchActivity.populateResults(activity, objects);
        } else {
            // Errors are only reported with a toast. The query is not retried.
            Toast.makeText(activity.getApplicationContext(), "Error Occurred", Toast.LENGTH_LONG).show();
        }
    }
}
