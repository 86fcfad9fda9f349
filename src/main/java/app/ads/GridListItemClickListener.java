/*
 * Opens the screen for a tapped grid entry. The item at the clicked position supplies title and
 * listClass as extras. Its hasInnerList flag picks GridListInnerActivity or MainListActivity.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.vallator.tamiloldsongs.activities.MainListActivity;

public class GridListItemClickListener implements AdapterView.OnItemClickListener {
    public final GridListActivity activity;

    public GridListItemClickListener(GridListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        Bundle bundle = new Bundle();
        // position indexes activity.items directly, so the grid must list items in the same order
        // as that list.
        bundle.putString("title", activity.items.get(position).title);
        bundle.putString("listClass", activity.items.get(position).listClass);
        // Items with sub-categories open another grid, others open the song list
        if (activity.items.get(position).hasInnerList) {
            intent = new Intent(activity, GridListInnerActivity.class);
        } else {
            intent = new Intent(activity, MainListActivity.class);
        }
        // Both target activities receive the same two keys.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
