/*
 * Handles the answer to the grid query that GridListQueryCallback starts. On success the rows go
 * to GridListActivity.populateGrid, and on failure a toast shows. The progress bar is hidden
 * either way.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class GridListLoadCallback implements FindCallback<ParseObject> {
    public final GridListActivity activity;

    public GridListLoadCallback(GridListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        // Parse passes a null exception on success; objects is used only then.
        if (e == null) {
            GridListActivity.populateGrid(activity, objects);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Error Occurred", Toast.LENGTH_LONG).show();
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
