/*
 * Shows the songs of one category, named by the "listClass" extra, in a RecyclerView under a
 * toolbar and navigation drawer, with an adaptive banner in the bottom container. onCreate makes
 * the progress bar visible and then starts a background Parse query on "TamilSongs" filtered by
 * subClass, handing this activity and an empty list to MainListSongsCallback. A "finish_activity"
 * broadcast receiver is registered in onCreate and unregistered in onDestroy, and the drawer's
 * home item sends that same broadcast. The AdView built in onCreate is destroyed in onDestroy, so
 * the two methods must keep creating and releasing the same objects.
 */
package com.vallator.tamiloldsongs.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.MainListAdViewListener;
import app.ads.MainListSongsCallback;
import app.songs.list.SongListAdapter;
import app.model.Song;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.navigation.NavigationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;

public class MainListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds this activity as the Context used for the layout manager and for the intents built in
     * the menu and drawer handlers.
     */
    public Context context = this;
    /**
     * Read by onBackPressed: while true, back goes to the default handling; while false, a press
     * only shows a toast and changes this flag.
     */
    public boolean canExit = true;
    /**
     * Both are read from the launching intent's extras in onCreate: listClass filters the query
     * and title is shown in the toolbar.
     */
    public String listClass = null, title = null;
    public com.facebook.ads.AdView facebookAdView, facebookAdViewSecond;

    public ProgressBar progressBar;
    public ArrayList<Song> songs;
    public SongListAdapter adapter;
    public RecyclerView recyclerView;

    public FrameLayout adContainer;
    public AdView adView;

    public boolean adMobShown = false, facebookShown = false, appnextShown = false;
    public boolean isPaused = false;

    public BannerView appnextBannerView, appnextBannerViewSecond;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // getExtras() returns null when the intent carries no extras, so this activity has to be
        // started with "listClass" and "title" set.
        Bundle extras = getIntent().getExtras();
        listClass = extras.getString("listClass");
        title = extras.getString("title");

        recyclerView = (RecyclerView) findViewById(R.id.adlist);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that adapter changes won't alter its own size, so it can skip a
        // full relayout on each change.
        recyclerView.setHasFixedSize(true);


        progressBar.setVisibility(View.VISIBLE);

        // Starts empty and goes to the callback together with the activity; findInBackground
        // doesn't block, so onCreate carries on to the toolbar and ads without waiting for the
        // rows.
        ArrayList<Song> songList = new ArrayList<>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("TamilSongs");
        // Only rows whose subClass equals the listClass extra are returned.
        query.whereEqualTo("subClass", listClass);
        query.findInBackground(new MainListSongsCallback(this,songList));

        // Setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon on the toolbar; syncState must come after
        // addDrawerListener so the icon matches whether the drawer is currently open.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Any sendBroadcast of "finish_activity", including the one from the home drawer item,
        // reaches finishReceiver and closes this activity until onDestroy unregisters it.
        this.registerReceiver(this.finishReceiver, new IntentFilter("finish_activity"));

        // Load ads
        adContainer = findViewById(R.id.ad_view_container);
        AdRequest adRequest;
        // When isRequestLocationInEeaOrUnknown() is true, the request carries AdMob's "npa"="1"
        // network extra, which asks for non-personalised ads. Otherwise a plain request is built.
        if (ConsentInformation.getInstance(MainListActivity.this).isRequestLocationInEeaOrUnknown()) {
            Bundle networkExtras = new Bundle();
            networkExtras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, networkExtras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts the width to density-independent pixels, which the adaptive size call expects:
        // 1080 px at density 2.625 gives 411.43, truncated to 411.
        int adWidth = (int) (widthPixels / density);

        //AD SIZE
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // The banner is built in code and added to the container before its size is set and the ad
        // requested; the listener, given this activity, is attached after loadAd.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id_song_list));
        adContainer.addView(adView);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new MainListAdViewListener(this));
    }


    /**
     * Registered only for the "finish_activity" action, so each broadcast it receives ends this
     * activity.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_activity")) {
                finish();
            }
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item opens SearchActivity on top of this one; any other item goes to the
        // default handling.
        if (id == R.id.action_search) {
            Intent intent = new Intent(context, SearchActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so a back press never leaves the screen while the drawer
        // is showing.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if(drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // With canExit true the press goes to the default handling, which finishes this
            // activity. With it false, the press sets canExit to true, shows a toast and schedules
            // a reset to false after 2000 ms, so only a second press inside that window exits.
            if (canExit == true) {
                super.onBackPressed();
            } else {
                canExit = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canExit = false;
                    }
                }, 2000);

            }
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Every registered receiver of "finish_activity" gets this, including this activity's
            // own finishReceiver, which finishes it.
            sendBroadcast(new Intent("finish_activity"));
        } else if (id == R.id.nav_favourites) {
            Intent activity = new Intent(context, FavouritesActivity.class);
            startActivity(activity);
        } else if (id == R.id.nav_now_playing) {
            Intent i = new Intent(context, RecentActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_popular) {
            Intent activity = new Intent(context, PopularActivity.class);
            startActivity(activity);
        } else if (id == R.id.nav_share) {
            try {
                // The shared text is the store link for this package, a newline, then the
                // shareAppMsg string; the chooser lets the user pick the app that sends it.
                String appUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                appUrl = appUrl + "\n" + getResources().getString(R.string.shareAppMsg);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.shareAppSub));
                sendIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            } catch (Exception e) {
            }
        } else if (id == R.id.nav_send) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // These flags open the store page in a new task each time and keep it out of the
            // activity history.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        } else if (id == R.id.nav_policy) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)));
            startActivity(intent);
        }


        // The drawer closes after every selection, including ids that match no branch above.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that isn't
        // registered throws IllegalArgumentException, so this must run once per registration.
        unregisterReceiver(finishReceiver);
        // The banner created in onCreate stops loading and lets go of this activity.
        adView.destroy();
        super.onDestroy();
    }


}
