package app.ads;

import android.view.View;
import android.widget.Toast;

import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

/**
 * First of two chained Parse queries. It reads a key, then loads the grid items.
 */
public class GridListQueryCallback implements FindCallback<ParseObject> {
    public final GridListActivity activity;

    public GridListQueryCallback(GridListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        // No enabled row leaves no key, which is reported as an error.
        if (e == null && !objects.isEmpty()) {
            // The first row's "key" goes into the static
            // GridListActivity.key before the grid query starts.
            GridListActivity.key = objects.get(0).getString("key");
            activity.progressBar.setVisibility(View.VISIBLE);
            // Second query: enabled MainClassTamil rows in ascending serialNo order, handled by
            // GridListLoadCallback.
            ParseQuery<ParseObject> query = ParseQuery.getQuery("MainClassTamil");
            query.whereEqualTo("enabled", true);
            query.orderByAscending("serialNo");
            query.findInBackground(new GridListLoadCallback(activity));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Error Occurred", Toast.LENGTH_LONG).show();
            // On success GridListLoadCallback hides the progress once the grid query answers.
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
