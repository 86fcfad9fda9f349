/*
 * Checks how MainPlayer gets the key held in the static GridListActivity.key, which video settings
 * it passes to the YouTube player, and which toasts its failure paths show.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ads.PlayerKeyCallback;

import com.google.android.youtube.player.StandInPlayer;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.vallator.tamiloldsongs.activities.MainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Intent song = new Intent().putExtra("url", "mgrsong0001");

    @Test
    public void withoutAKeyThePlayerFetchesItThenLoadsTheVideoAndReleasesItOnDestroy() {
        // With the static key cleared, the player has to fetch it before it can load the video.
        GridListActivity.key = null;
        ActivityController<MainPlayer> controller = Robolectric.buildActivity(MainPlayer.class, song).setup();
        MainPlayer player = controller.get();
        Screens.waitFor("the player", () -> player.youTubePlayer != null);

        assertEquals("local-player-key", GridListActivity.key);
        StandInPlayer loaded = (StandInPlayer) player.youTubePlayer;
        assertEquals("mgrsong0001", loaded.videoId);
        // The video starts at 0 ms, in the default style, without a fullscreen button.
        assertEquals(0, loaded.startMillis);
        assertEquals(YouTubePlayer.PlayerStyle.DEFAULT, loaded.style);
        assertFalse(loaded.showFullscreenButton);

        // Destroying the activity must release the player.
        controller.destroy();
        assertTrue(loaded.released);
    }

    @Test
    public void aHeldKeyStartsThePlayerWithoutAQueryAndAFailureOrNoKeyShowsAToast() throws Exception {
        GridListActivity.key = "held-key";
        MainPlayer player = Robolectric.buildActivity(MainPlayer.class, song).setup().get();
        assertEquals("mgrsong0001", ((StandInPlayer) player.youTubePlayer).videoId);
        // The pause and the looper idle give any key query time to finish; held-key surviving
        // shows that nothing replaced it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("held-key", GridListActivity.key);

        // An initialisation failure and a key query with no rows each show their own toast.
        player.onInitializationFailure(player.youTubePlayerView, YouTubeInitializationResult.SERVICE_MISSING);
        assertEquals("Video could not be loaded.", ShadowToast.getTextOfLatestToast());

        new PlayerKeyCallback(player).done(new ArrayList<>(), null);
        assertEquals("Error Occurred", ShadowToast.getTextOfLatestToast());
    }
}
