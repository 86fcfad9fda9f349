/*
 * Opens the system share chooser with plain text made of three parts: the song's video page link,
 * the app's share message string and a store link built from the package name. The song is read
 * from the adapter's list at the position fixed when the row was bound.
 */
package app.songs.list;

import android.content.Intent;
import android.view.View;

import com.vallator.tamiloldsongs.R;

public class ShareClickListener implements android.view.View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public ShareClickListener(final SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + adapter.songs.get(position).url + "\n" + view.getContext().getResources().getString(R.string.shareMsg) + "\nhttps://play.google.com/store/apps/details?id=" + view.getContext().getPackageName());
                    shareIntent.setType("text/plain");
                    view.getContext().startActivity(Intent.createChooser(shareIntent, "Share Using"));
    }
}
