package app.model;

/**
 * Holds a song's title, url, sub folder and liked flag.
 */
public class SongInfo {
    public String title;
    public String url;
    public String subFolder;
    public boolean liked;

    public SongInfo(String t, String u, String s, boolean l)
    {
        title = t;
        url = u;
        subFolder = s;
        liked=l;
    }

}
