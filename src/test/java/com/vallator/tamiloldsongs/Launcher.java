package com.vallator.tamiloldsongs;

import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.vallator.tamiloldsongs.activities.GridListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host, Robolectric: the Application from the manifest, then the launcher
 * activity; prints what the home screen shows once the grid has loaded. Run by the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        GridListActivity home = Robolectric.buildActivity(GridListActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.adlist);
        Screens.waitFor("the home grid", () -> grid.getAdapter() != null);
        System.out.println(((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("  " + home.items.get(i).title);
        }
    }
}
