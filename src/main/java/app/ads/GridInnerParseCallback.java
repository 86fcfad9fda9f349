/*
 * Handles the result of the grid screen's Parse query: on success the rows go to
 * GridListInnerActivity.populateList, and on failure a toast is shown. The progress bar is hidden
 * after either branch.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class GridInnerParseCallback implements FindCallback<ParseObject>
{
    public final GridListInnerActivity activity;

    public GridInnerParseCallback(GridListInnerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void done(List<ParseObject> results, ParseException e)
    {
        if (e == null)
        {
            GridListInnerActivity.populateList(activity, results);
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "Error Occurred", Toast.LENGTH_LONG).show();
        }

        // Hiding the bar after the if/else keeps the spinner from staying up once the query has
        // ended, whether it succeeded or failed.
        activity.progressBar.setVisibility(View.GONE);
    }
}
