/*
 * Stores liked and recently played songs in a SQLite file named tamiloldsongs, in two tables keyed
 * by title. Reads go through the helper's own handle, while deletes and inserts go through
 * openDatabase, which opens the same file by path for read-write. The query and update methods
 * open and close their handle within each call. Because openDatabase can't create the file, the
 * helper must have created it first, which reopen does when a direct open fails.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.Song;

import java.util.ArrayList;

public class SongDatabase extends SQLiteOpenHelper{

    public SQLiteDatabase database;
    /**
     * Static, so the path the constructor computes is shared by every instance and used by
     * openDatabase.
     */
    public static String databasePath = "/data/data/com.example.tamiloldsongs/databases/";
    /**
     * Probes for the file by opening it directly. If that throws, getWritableDatabase makes the
     * helper create the file and run onCreate, and close then releases both handles.
     */
    public void reopen() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = openDatabase();

        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        boolean databaseAvailable = checkDB != null ? true : false;
        if (!databaseAvailable) {
            getWritableDatabase();
            close();

        }
    }
    public SongDatabase(Context context)
    {
        super(context, "tamiloldsongs", null, 1);

        // Takes the parent of the app's files directory and appends the databases folder, so
        // /x/files becomes /x/databases/. It must match where the helper keeps its file, or
        // reopen's probe and later writes miss that file.
        databasePath=context.getFilesDir().getPath().substring(0,context.getFilesDir().getPath().lastIndexOf("/"))+"/databases/";

    }
    /**
     * Releases the direct handle from openDatabase before the helper's own handle. The null check
     * covers the case where openDatabase was never called.
     */
    @Override
    public synchronized void close() {
        if(database != null)
            database.close();
        super.close();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {

            return super.getReadableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(" CREATE TABLE LikedSongs ("+"title"+" TEXT PRIMARY KEY, "+"subFolder"+" TEXT, "+"url"+" TEXT, "+"subClass"+" TEXT );");
        // time defaults to the moment of insert, and getRecentSongs sorts on it. CURRENT_TIMESTAMP
        // has one-second resolution, so plays within the same second are not ordered against each
        // other.
        db.execSQL(" CREATE TABLE "+"RecentlyPlayed"+" ("+"title"+" TEXT PRIMARY KEY, "+"time"+" TIMESTAMP DEFAULT CURRENT_TIMESTAMP, "+"url"+" TEXT, "+"subClass"+" TEXT );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades are only logged; the schema is left unchanged.
        Log.d("version"," version is old"+oldVersion+" new "+newVersion);

    }

    /**
     * Moves a song to the top of the recent list. Any existing row with this title is deleted, and
     * a fresh row is inserted so that its time default resets to now. Only title and url are
     * written.
     */
    public void addRecentSong(String title,String url)
    {
        boolean present=false;
        Cursor rs=null;
        SQLiteDatabase tempDB=null;
        try
        {
            tempDB = super.getReadableDatabase();
            //query
            rs = tempDB.rawQuery("SELECT title FROM "+"RecentlyPlayed"+" where "+"title"+"=?", new String[]{title});
            // Any match sets present. Because title is the primary key, at most one row comes
            // back.
            if (rs.moveToFirst()) {
                do {
                    present=true;
                } while (rs.moveToNext());
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally {
            if(rs!=null)
                rs.close();
            if(tempDB!=null)
                tempDB.close();
        }
        if(present)
        {
            SQLiteDatabase db=null;
            try
            {
                db = openDatabase();
                db.execSQL("delete from "+"RecentlyPlayed"+" where "+"title"+"=?", new Object[]{title});


            }catch(Exception e)
            {
                e.printStackTrace();
            }
            finally {
                if(db!=null)
                    db.close();
            }
        }
        SQLiteDatabase db = null;

        try
        {
            db = openDatabase();

            // For a title already listed, only the delete above lets this insert pass the primary
            // key. Any failure here is dropped without a log.
            db.execSQL("insert into "+"RecentlyPlayed"+" ("+"title"+","+"url"+") values (?,?)", new Object[]{title, url});
        }catch(Exception e)
        {

        }finally {
            if(db!=null)
                db.close();
        }
    }

    /**
     * OPEN_READWRITE does not create the file. The handle is kept in database so
     * close() can release it.
     */
    public SQLiteDatabase openDatabase()
    {

        // Each call replaces the kept handle, so close() releases only the most recent one.
        database=SQLiteDatabase.openDatabase(databasePath+"tamiloldsongs",null,SQLiteDatabase.OPEN_READWRITE );

        return database;
    }

    public ArrayList<Song> getLikedSongs()
    {
        ArrayList<Song> l=null;
        SQLiteDatabase db=null;
        Cursor rs=null;
        try
        {
            // The list is created before the database is opened, so a read failure yields an empty
            // list rather than null.
            l = new ArrayList<Song>();
            db = super.getReadableDatabase();
            rs = db.rawQuery("SELECT "+"title"+","+"url"+" FROM "+"LikedSongs", null);
            if (rs.moveToFirst()) {
                do {
                    l.add(new Song(rs.getString(0), rs.getString(1)));
                } while (rs.moveToNext());
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally {
            if(rs!=null)
                rs.close();
            if(db!=null)
                db.close();
        }
        return l;
    }

    public ArrayList<Song> getRecentSongs()
    {
        ArrayList<Song> l=null;
        SQLiteDatabase db=null;
        Cursor rs=null;
        try
        {
            l = new ArrayList<Song>();
            db = super.getReadableDatabase();
            // Sorting by time descending puts the newest plays first.
            rs = db.rawQuery("SELECT "+"title"+","+"url"+" FROM "+"RecentlyPlayed"+" ORDER BY "+"time"+" DESC", null);
            if (rs.moveToFirst()) {
                do {
                    l.add(new Song(rs.getString(0), rs.getString(1)));
                } while (rs.moveToNext());
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally {
            if(rs!=null)
                rs.close();
            if(db!=null)
                db.close();
        }
        return l;
    }

    /**
     * Returns false both when the title is absent and when the query fails, because exceptions are
     * only printed.
     */
    public boolean isLiked(String title)
    {
        boolean present=false;
        Cursor rs=null;
        SQLiteDatabase db=null;
        try
        {
            db = super.getReadableDatabase();
            //query
            rs = db.rawQuery("SELECT "+"title"+" FROM "+"LikedSongs"+" where "+"title"+"=?", new String[]{title});
            if (rs.moveToFirst()) {
                do {
                    present=true;
                } while (rs.moveToNext());
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally {
            if(rs!=null)
                rs.close();
            if(db!=null)
                db.close();
        }
        return present;
    }



}
