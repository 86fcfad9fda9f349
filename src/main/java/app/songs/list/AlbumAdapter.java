/*
 * Fills each list row with the title of the SongInfo at that position. It reuses the recycled row
 * the framework passes in and inflates the given layout only when none is offered. The caller must
 * pass an ArrayList, because the constructor casts the list to that type.
 */
package app.songs.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vallator.tamiloldsongs.R;

import app.model.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends ArrayAdapter {


    public LayoutInflater inflater;
    public int layoutResId;
    public ArrayList<SongInfo> songs;

    public AlbumAdapter(Context context, int resourceID, List<SongInfo> values) {
        super(context, resourceID, values);
        songs = (ArrayList<SongInfo>) values;
        layoutResId = resourceID;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters from the layout file
            // are not applied.
            convertView = inflater.inflate(layoutResId, null);
        }

        TextView txt= (TextView) convertView.findViewById(R.id.album_name);
        txt.setText(songs.get(position).title);

        return convertView;
    }


}
