package app.songs.list;

import android.graphics.Bitmap;
import android.view.View;

import app.songs.list.SongListAdapter.SongViewHolder;

/**
 * Drives the card's progress bar while the thumbnail loads. Some layouts may lack the bar, so
 * every call checks for null first.
 */
public class ProgressImageListener implements c.d.a.b.r.a_2 {

    public final SongViewHolder holder;

    public ProgressImageListener(SongListAdapter songListAdapter, SongViewHolder songViewHolder) {
        this.holder = songViewHolder;
    }

    @Override
    public void a(String uri, View view, Bitmap bitmap) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(8);
        }
    }

    @Override
    public void b(String uri, View view) {
        if (holder.progressBar != null) {
            // 0 is View.VISIBLE. Only b shows the bar; the other three callbacks hide it with 8
            // (View.GONE).
            holder.progressBar.setVisibility(0);
        }
    }

    @Override
    public void c(String uri, View view, c.d.a.b.m.b_2 reason) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(8);
        }
    }

    @Override
    public void d(String uri, View view) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(8);
        }
    }
}
