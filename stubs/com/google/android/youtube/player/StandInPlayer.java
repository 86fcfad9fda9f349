// Stand-in for the player that the YouTube Android Player API hands out: it plays nothing, keeps
// the style, video id and start it was given, and logs the load.
package com.google.android.youtube.player;

import android.util.Log;

public class StandInPlayer implements YouTubePlayer {
    public PlayerStyle style;
    public boolean showFullscreenButton = true;
    public String videoId;
    public int startMillis;
    public boolean released;

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        this.style = style;
    }

    @Override
    public void setShowFullscreenButton(boolean show) {
        showFullscreenButton = show;
    }

    @Override
    public void loadVideo(String videoId, int timeMillis) {
        this.videoId = videoId;
        startMillis = timeMillis;
        Log.i("YouTubePlayer", "loadVideo " + videoId + " at " + timeMillis + " ms");
    }

    @Override
    public void release() {
        released = true;
    }
}
