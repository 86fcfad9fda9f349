/*
 * Binds Song items to card rows in a RecyclerView, setting the title, the thumbnail, the heart
 * state and, in main mode only, a line with views and likes. Each bind checks the local liked
 * table by title and stores the result on the song. It also attaches new play, favourite and share
 * listeners that carry the row's position. Those listeners reach back into this adapter's public
 * song list, mode, toast and Handler. Both play paths open the player through startPlayer.
 */
package app.songs.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.MainPlayer;

import app.model.Song;
import app.storage.SongDatabase;
import app.util.AppUtils;

import java.util.List;

public class SongListAdapter extends RecyclerView.Adapter {

    /**
     * Looks up the card's child views once per inflated layout. Each bind resets favourite so that
     * it matches the heart icon.
     */
    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public CardView card;
        public ImageView topPanel, heartButton, shareButton;
        public ProgressBar progressBar;
        public TextView likesText;
        public Context context;
        public boolean favourite = false;

        public SongViewHolder(View view) {
            super(view);
            card = (CardView) view.findViewById(R.id.cv);
            topPanel = (ImageView) view.findViewById(R.id.topPanel);
            progressBar = (ProgressBar) view.findViewById(R.id.bar);
            titleText = (TextView) view.findViewById(R.id.textHeader);
            heartButton = (ImageView) view.findViewById(R.id.image_heart);
            shareButton = (ImageView) view.findViewById(R.id.image_share);
            likesText = (TextView) view.findViewById(R.id.textHeaderLikes);
            context = view.getContext();
        }
    }

    public List<Song> songs;
    /**
     * mode sets the behaviour: main shows counts, liked drops rows when they are unliked, liked
     * and recent look up the server before playing, and search always starts with an unfilled
     * heart.
     */
    public String mode;
    public Toast toast;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so that thread must have
     * one; listeners post delayed database writes to it.
     */
    public final Handler handler = new Handler();

    public SongListAdapter(List<Song> songs, String source) {
        this.songs = songs;
        mode = source;
        // stable IDs may only be switched on while no observers are registered
        setHasStableIds(true);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SongViewHolder holder = (SongViewHolder) viewHolder;

        SongDatabase db = new SongDatabase(holder.context);
        boolean isLiked = db.isLiked(songs.get(position).title);

        songs.get(position).liked = isLiked;

        holder.titleText.setText(songs.get(position).title);

        if (mode.intern() == "main".intern()) {
            // Here views is the view count and likes the like count, for example "12 views   3
            // likes".
            holder.likesText.setText(songs.get(position).views + " views   " + songs.get(position).likes + " likes");
        } else {
            holder.likesText.setVisibility(View.GONE);
        }

        String imageUrl= "";
        String videoId= songs.get(position).url;
        // For a non-blank id the thumbnail address puts the id before the medium-quality image
        // name; a null or blank id leaves imageUrl empty.
        if (videoId != null && videoId.trim().intern() != "".intern()) {
            imageUrl= "https://img.youtube.com/vi/" + videoId + "/mqdefault.jpg";
        }
        ImageLoader.getInstance().displayImage(imageUrl, holder.topPanel, new ProgressImageListener(this, holder));

        holder.card.setOnClickListener(new SongClickListener(this, position, holder));

        // In search mode even a liked song gets an unfilled heart, so the first tap there takes
        // the add path.
        if (isLiked && mode.intern() != "search".intern()) {
            holder.favourite = true;
            holder.heartButton.setImageDrawable(holder.heartButton.getResources().getDrawable(R.mipmap.ic_heart_filled));
        } else {
            // A reused card may still show the heart of the song it held before.
            holder.favourite = false;
            holder.heartButton.setImageDrawable(holder.heartButton.getResources().getDrawable(R.mipmap.ic_heart_unfilled));
        }

        holder.heartButton.setOnClickListener(new FavouriteClickListener(this, holder, position));

        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position,
        // while onCreateViewHolder inflates the same layout for every type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Passing parent with attachToRoot false applies the parent's layout parameters and leaves
        // attaching the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_big, parent, false);
        return new SongViewHolder(view);
    }

    public static void startPlayer(SongListAdapter adapter, View view, String url) {
        Bundle args= AppUtils.bundleOf("url",url);

        Intent intent = new Intent(view.getContext(), MainPlayer.class);
        intent.putExtras(args);
        view.getContext().startActivity(intent);
    }
}
