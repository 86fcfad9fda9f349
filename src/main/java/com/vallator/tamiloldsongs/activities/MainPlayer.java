package com.vallator.tamiloldsongs.activities;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;
import android.widget.Toast;

import app.ads.PlayerKeyCallback;
import c.c.b.c.a.g.j;
import c.c.b.c.a.g.l;

import com.vallator.tamiloldsongs.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

/**
 * Plays the video given by the "url" extra and keeps the screen on while this activity is shown.
 */
public class MainPlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    public YouTubePlayer youTubePlayer;
    public YouTubePlayerView youTubePlayerView;
    public String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing "url" extra yields "" instead of null, but getExtras() itself must not be
        // null.
        url = getIntent().getExtras().getString("url", "");

        // intern() lets == compare canonical strings, so this test detects a blank value. If the
        // value is null or blank, the enabled "Reference" rows are fetched first. Otherwise the
        // player starts at once.
        if (GridListActivity.lastSelectedItem == null || GridListActivity.lastSelectedItem.trim().intern() == "".intern()) {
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
        // youTubePlayer stays null when initialisation never succeeded, so the null check is
        // needed.
        YouTubePlayer player = youTubePlayer;
        if (player != null) {
            ((l) player).a(true);
        }
    }


    public final void initPlayer() {
        YouTubePlayerView youTubePlayerView = this.youTubePlayerView = (YouTubePlayerView) findViewById(R.id.ytp);
        // lastSelectedItem is used as the developer key. It must be non-null and non-empty before
        // this runs.
        String apiKey = GridListActivity.lastSelectedItem;
        c.c.b.a.c.q.d_2.c(apiKey, "Developer key cannot be null or empty");
        youTubePlayerView.d.b(youTubePlayerView, apiKey, this);
    }

    /**
     * Each RemoteException is rethrown, so a failure in an earlier call prevents the later ones,
     * including the video load.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        youTubePlayer = player;
        try {
            ((l) player).b.B1("DEFAULT");
        } catch (RemoteException e) {
            throw new j(e);
        }
        try {
            ((l) youTubePlayer).b.U3(false);
        } catch (RemoteException e) {
            throw new j(e);
        }
        YouTubePlayer currentPlayer = youTubePlayer;
        String str = url;
        l playerImpl = (l) currentPlayer;
        try {
            playerImpl.b.P2(str, 0);
        } catch (RemoteException e) {
            throw new j(e);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Only a toast is shown, and the activity stays open.
        Toast.makeText(this, "Video could not be loaded.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
