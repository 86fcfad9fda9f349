/*
 * Starts the app under Robolectric and checks two things: that the manifest's Application ran, and
 * that the launcher screen built its grid, toolbar and drawer.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.vallator.tamiloldsongs.activities.GridListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theApplicationStartsAndTheLauncherOpensTheHomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TamilOldSongsApp);
        // The loader can only be initialised in TamilOldSongsApp.onCreate, so this shows that
        // onCreate ran before any activity.
        assertTrue(ImageLoader.getInstance().isInited());

        GridListActivity home = Robolectric.buildActivity(GridListActivity.class).setup().get();

        assertTrue(home.findViewById(R.id.adlist) instanceof GridView);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Tamil Old Songs", toolbar.getTitle());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer must start closed on launch.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The navigation menu holds seven entries, so adding or removing one changes this count.
        assertEquals(7, ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().size());
    }
}
