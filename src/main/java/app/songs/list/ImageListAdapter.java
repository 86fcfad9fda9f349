/*
 * Turns a list of SongInfo items into rows, reusing a recycled row or inflating the layout
 * otherwise. For each row it asks the shared ImageLoader singleton to load the item's imageUrl
 * into the image view, then sets the title text. The caller must pass an ArrayList, because the
 * constructor casts the list to that type.
 */
package app.songs.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vallator.tamiloldsongs.R;

import app.model.SongInfo;
import app.storage.ProgressImageListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows a picture loaded from the item's imageUrl, with the title below it.
 */
public class ImageListAdapter extends ArrayAdapter {

    public LayoutInflater inflater;
    public int layoutResId;
    public ArrayList<SongInfo> songs;

    public ImageListAdapter(Context context, int resourceID, List<SongInfo> values) {
        super(context, resourceID, values);
        // Any other List implementation throws ClassCastException here.
        songs = (ArrayList<SongInfo>) values;
        layoutResId = resourceID;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
        }

        ImageView topPanel = (ImageView) convertView.findViewById(R.id.imageView);
        TextView titleText = (TextView) convertView.findViewById(R.id.textView);
        String imageUrl = songs.get(position).imageUrl;
        // ImageLoader's singleton must be configured before the first row is drawn.
        ImageLoader.getInstance().displayImage(AppUtils.concat("", imageUrl), topPanel, new ProgressImageListener(null));
        titleText.setText(songs.get(position).title);

        return convertView;
    }

}
