// Stand-in for the YouTube Android Player API's YouTubePlayerView: an empty view (there is no
// renderer here). initialize refuses a null or empty key, otherwise hands the listener a
// StandInPlayer.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        listener.onInitializationSuccess(this, new StandInPlayer(), false);
    }
}
