package app.model;

/**
 * Holds a category's title, list class, image url and whether it opens an inner list.
 */
public class SongInfo {
    public String title;
    public String listClass;
    public String imageUrl;
    public boolean hasInnerList;

    public SongInfo(String title, String listClass, String imageUrl, boolean hasInnerList)
    {
        this.title = title;
        this.listClass = listClass;
        this.imageUrl = imageUrl;
        this.hasInnerList = hasInnerList;
    }

}
