/*
 * Holds a song's title, url and changeable like and view state; likes and views start at zero and
 * liked starts false.
 */
package app.model;

public class Song
{
    public String title;
    public String url;
    public int likes =0;
    public boolean liked=false;
    public int views=0;
    public Song(String t, String u)
    {
        title = t;
        url = u;
    }

    public Song(String t, String u,int in)
    {
        title = t;
        url = u;
    }
}
