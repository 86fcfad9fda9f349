/*
 * Searches song titles on the server as the user types and shows the matches in a list. Each text
 * change cancels any running SearchTask and then either clears the list, for blank text, or starts
 * a new SearchTask on a single-thread executor. The task calls runSearch, which shows progress on
 * the UI thread and starts a background Parse query whose results go to SearchResultCallback.
 * populateResults turns ParseObjects into Songs, swaps them into the adapter and hides the
 * progress, while lastQuery keeps unchanged text from starting a second search.
 */
package com.vallator.tamiloldsongs.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SearchHideProgress;
import app.ads.SearchResultCallback;
import app.ads.SearchShowProgress;
import app.songs.list.SongListAdapter;
import app.model.Song;

import com.vallator.tamiloldsongs.R;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, View.OnTouchListener {

    public SearchView searchView;
    public SongListAdapter adapter;
    public List<Song> songs;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public String lastQuery;

    /**
     * A single thread, so SearchTasks run one after another in the order they are submitted.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * The task in flight, or null; it is set when a search starts and cleared on submit, on a new
     * query and when a task completes.
     */
    public AsyncTask searchTask = null;
    public InputMethodManager inputMethodManager;

    /**
     * Replaced by a new list on each populateResults call and handed to the adapter.
     */
    public List<Song> searchResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        this.songs = new ArrayList<Song>();

        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));


        // The adapter starts on the same songs list that the blank-text branch later clears.
        this.adapter = new SongListAdapter(this.songs, "search");
        this.recyclerView.setAdapter(this.adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);

        searchView.setQueryHint("Search Library");
        searchView.setIconifiedByDefault(false);
        // Neither iconified nor iconified by default, so the field shows open and ready for
        // typing.
        searchView.setIconified(false);


        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });

        // Expanding the item opens the search field as soon as the menu is built.
        menu.findItem(R.id.menu_search).expandActionView();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard on any touch; returning false lets the touch continue to the view's
        // own handling.
        hideKeyboard();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting starts no search, since typing already did; it cancels a running task, if
        // any, and hides the keyboard, and returning true marks the submit as handled.
        if (searchTask != null) {
            searchTask.cancel(false);
            searchTask = null;
        }
        hideKeyboard();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Text equal to the last query does nothing; on the first call lastQuery is null, equals
        // returns false and the search goes on.
        if (newText.equals(lastQuery)) {
            return true;
        }

        if (this.searchTask != null) {
            // cancel(false) marks the task cancelled without interrupting its thread;
            // onPostExecute won't run for it, and doInBackground returns null if it checks after
            // the cancel.
            this.searchTask.cancel(false);
            this.searchTask = null;
        }

        lastQuery = newText;

        // Blank or whitespace-only text empties the list without a query: "  " trims to "" and
        // clears it.
        if (newText.trim().equals("")) {

            songs.clear();
            adapter.songs = songs;
            adapter.notifyDataSetChanged();
        } else {

            // The untrimmed text is the task's only parameter.
            this.searchTask = new SearchTask().executeOnExecutor(executor, new String[]{lastQuery});
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Only a task that hasn't finished is cancelled.
        if (searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
            searchTask.cancel(false);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * Does nothing until onCreateOptionsMenu has set searchView; clearing focus also takes the
     * cursor out of the field.
     */
    public void hideKeyboard() {
        if (this.searchView != null) {
            if (this.inputMethodManager != null) {
                this.inputMethodManager.hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
            }
            this.searchView.clearFocus();
        }
    }


    /**
     * Runs runSearch off the main thread; the query there is itself asynchronous, so
     * doInBackground returns soon after starting it, with an empty list or null when cancelled,
     * and matches reach the screen through the callback, not this return value.
     */
    public class SearchTask extends AsyncTask<String, List<Song>, List<Song>> {

        @Override
        public List<Song> doInBackground(String... params) {

            final List<Song> found = new ArrayList<Song>(27);
            runSearch(SearchActivity.this, params[0]);

            if (isCancelled()) {
                return null;
            }
            return found;

        }

        @Override
        public void onPostExecute(List<Song> results) {
            super.onPostExecute(results);
            // Clears the slot so onDestroy and the next text change see no task in flight.
            searchTask = null;
        }
    }

    /**
     * Called from the task's background thread, so the progress change is posted to the UI thread
     * before the query starts.
     */
    public static void runSearch(SearchActivity searchActivity, String query) {

        searchActivity.runOnUiThread(new SearchShowProgress(searchActivity));
        ParseQuery<ParseObject> titleQuery = ParseQuery.getQuery("TamilSongs");
        // Case-insensitive match on the title, with the text quoted so that it matches literally
        titleQuery.whereMatches("title", Pattern.quote(query), "i");
        // At most 10 matches per query.
        titleQuery.setLimit(10);

        titleQuery.findInBackground(new SearchResultCallback(searchActivity, query));

    }


    /**
     * Builds one Song per row from its title, tubeid and serial, keeping the server's order; an
     * empty list leaves the adapter with no songs. The progress view is then hidden through
     * runOnUiThread.
     */
    public static void populateResults(SearchActivity searchActivity, List<ParseObject> objects) {
        String title, id;
        int serial;
        int limit = objects.size();
        searchActivity.searchResults = new ArrayList<Song>();
        for (int i = 0; i < limit; i++) {
            title = objects.get(i).getString("title");
            id = objects.get(i).getString("tubeid");
            serial = objects.get(i).getInt("serial");
            searchActivity.searchResults.add(new Song(title, id, serial));
        }

        searchActivity.adapter.songs = searchActivity.searchResults;
        searchActivity.adapter.notifyDataSetChanged();

        searchActivity.runOnUiThread(new SearchHideProgress(searchActivity));
    }

}
