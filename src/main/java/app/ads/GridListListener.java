package app.ads;

import com.vallator.tamiloldsongs.activities.GridListActivity;

/**
 * Only stores the activity. It adds no members beyond the field.
 */
public class GridListListener implements c.c.b.a.a.q.c_2 {
    public final GridListActivity activity;

    public GridListListener(GridListActivity activity) {
        this.activity = activity;
    }
}
