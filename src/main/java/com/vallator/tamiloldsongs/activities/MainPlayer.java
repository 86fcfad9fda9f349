/*
 * Plays one YouTube video, passed to loadVideo from the "url" extra, in a player view while
 * keeping the screen on. The player needs the developer key held in GridListActivity.key: if it is
 * already set, initPlayer runs at once; otherwise a background Parse query on enabled "Reference"
 * rows goes to PlayerKeyCallback with this activity. A successful initialisation stores the
 * player, which onDestroy releases.
 */
package com.vallator.tamiloldsongs.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import app.ads.PlayerKeyCallback;

import com.vallator.tamiloldsongs.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

public class MainPlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    public YouTubePlayer youTubePlayer;
    public YouTubePlayerView youTubePlayerView;
    public String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_player);
        // Keeps the display from timing out while this activity's window is showing, so playback
        // isn't cut short by the screen turning off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing "url" extra gives an empty string rather than null.
        url = getIntent().getExtras().getString("url", "");

        // A key that is null or only whitespace starts the lookup, and initPlayer isn't called
        // from here in that case.
        if (GridListActivity.key == null || GridListActivity.key.trim().intern() == "".intern()) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Reference");
            query.whereEqualTo("enabled", Boolean.TRUE);
            query.findInBackground(new PlayerKeyCallback(this));
        } else {
            initPlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // youTubePlayer stays null until initialisation succeeds, so release is skipped if the
        // activity closes before then.
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }
    }


    public final void initPlayer() {
        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.ytp);
        // GridListActivity.key is the developer key. initialize refuses a null or empty one with
        // "Developer key cannot be null or empty".
        youTubePlayerView.initialize(GridListActivity.key, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        youTubePlayer = player;
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        youTubePlayer.setShowFullscreenButton(false);
        // Starts playback at 0 ms, the beginning of the video.
        youTubePlayer.loadVideo(url, 0);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Video could not be loaded.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
