/*
 * Shows a row's progress bar while its thumbnail loads and hides it when the load completes, fails
 * or is cancelled. It keeps only the holder of the row it was built for. Each null check lets a
 * layout without the bar pass through untouched.
 */
package app.songs.list;

import android.graphics.Bitmap;
import android.view.View;

import app.songs.list.SongListAdapter.SongViewHolder;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ProgressImageListener implements ImageLoadingListener {

    public final SongViewHolder holder;

    public ProgressImageListener(SongListAdapter songListAdapter, SongViewHolder songViewHolder) {
        this.holder = songViewHolder;
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        // The loader puts the bitmap into the image view itself, so this listener only handles the
        // bar.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingStarted(String uri, View view) {
        if (holder.progressBar != null) {
            // Only onLoadingStarted shows the bar; the other three callbacks hide it.
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason reason) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(String uri, View view) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
