/*
 * Hides SearchActivity's progressBar, as a Runnable that callbacks such as SearchResultCallback
 * post to the UI thread.
 */
package app.ads;

import android.view.View;

import com.vallator.tamiloldsongs.activities.SearchActivity;

public class SearchHideProgress implements Runnable {
    public final SearchActivity activity;

    public SearchHideProgress(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.GONE);
    }
}
