/*
 * Opens a new screen for the tapped grid item, using title, listClass and hasInnerList from
 * activity.items at the tapped position. An item with an inner list opens another
 * GridListInnerActivity and gets from_inner set to true. Every other item opens MainListActivity
 * with just the title and listClass.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.vallator.tamiloldsongs.activities.MainListActivity;

/**
 * Opens the tapped item: an item with an inner list opens another grid screen, any other item
 * opens the song list.
 */
public class GridInnerItemClickListener implements AdapterView.OnItemClickListener
{
    public final GridListInnerActivity activity;

    public GridInnerItemClickListener(GridListInnerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l)
    {
        Bundle bundle = new Bundle();
        // The position i indexes activity.items directly, so items must be in the same order as
        // the adapter's entries.
        bundle.putString("title", activity.items.get(i).title);
        bundle.putString("listClass", activity.items.get(i).listClass);

        Intent intent;
        if (activity.items.get(i).hasInnerList)
        {
            // from_inner is added only on this branch; the song list screen never receives it.
            bundle.putBoolean("from_inner", true);
            intent = new Intent(activity, GridListInnerActivity.class);
        }
        else
        {
            intent = new Intent(activity, MainListActivity.class);
        }

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
