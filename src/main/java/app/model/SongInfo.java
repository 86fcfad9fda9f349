package app.model;

/**
 * Holds a category's title, list class, image url and whether it opens an inner list.
 */
public class SongInfo {
    public String title;
    public String listClass;
    public String imageUrl;
    public boolean hasInnerList;

    public SongInfo(String t, String u, String s, boolean l)
    {
        title = t;
        listClass = u;
        imageUrl = s;
        hasInnerList=l;
    }

}
