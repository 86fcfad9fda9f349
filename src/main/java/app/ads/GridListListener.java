/*
 * Holds the GridListActivity it is given, in a class typed to receive mobile ads
 * initialization-complete callbacks.
 */
package app.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.vallator.tamiloldsongs.activities.GridListActivity;

public class GridListListener implements OnInitializationCompleteListener {
    public final GridListActivity activity;

    public GridListListener(GridListActivity activity) {
        this.activity = activity;
    }
}
