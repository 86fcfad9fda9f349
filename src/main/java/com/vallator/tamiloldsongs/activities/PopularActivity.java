/*
 * Lists the most viewed songs under an action bar with an up arrow, with an adaptive banner below.
 * onCreate shows the progress bar, then runs a background Parse query on "TamilSongs" sorted by
 * "Views" from highest, capped at 20 rows, handing this activity and an empty list to
 * PopularSongsCallback. The banner is built as on the category list but with its own ad unit, and
 * it is destroyed in onDestroy. Several lifecycle overrides only pass through to the superclass.
 */
package com.vallator.tamiloldsongs.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PopularAdViewListener;
import app.ads.PopularSongsCallback;
import app.songs.list.SongListAdapter;
import app.model.Song;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;

public class PopularActivity extends AppCompatActivity {

    /**
     * Holds this activity as the Context for the layout manager.
     */
    public Context context = this;

    public ArrayList<Song> songs;
    public SongListAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public com.facebook.ads.AdView facebookAdView, facebookAdViewSecond;
    public BannerView appnextBannerView, appnextBannerViewSecond;

    public boolean adMobShown = false;
    public boolean facebookShown = false, appnextShown = false, isPaused = false;

    public FrameLayout adContainer;
    public AdView popularAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list_inner);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // getSupportActionBar() is non-null only when the theme supplies an action bar, since this
        // activity sets no toolbar of its own.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.adlist);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        progressBar.setVisibility(View.VISIBLE);

        // Starts empty and goes to the callback; onCreate doesn't wait for the query before
        // setting up the banner.
        ArrayList<Song> songList = new ArrayList<Song>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("TamilSongs");
        // Highest Views first, at most 20 rows: a table of 500 songs yields its top 20, one of 12
        // yields all 12.
        query.orderByDescending("Views");
        query.setLimit(20);
        query.findInBackground(new PopularSongsCallback(this, songList));


        // Load ads
        adContainer = findViewById(R.id.ad_view_container);
        AdRequest adRequest;
        // When isRequestLocationInEeaOrUnknown() is true, the AdMob "npa"="1" extra requests
        // non-personalised ads.
        if (ConsentInformation.getInstance(PopularActivity.this).isRequestLocationInEeaOrUnknown()) {
            Bundle networkExtras = new Bundle();
            networkExtras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, networkExtras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Pixels to dp for the adaptive size: 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        //AD SIZE
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Built in code and added to ad_view_container; its size is set before loadAd, and the
        // listener, given this activity, is attached after.
        popularAdView = new AdView(this);
        popularAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id_song_popular));
        adContainer.addView(popularAdView);
        popularAdView.setAdSize(adSize);
        popularAdView.loadAd(adRequest);
        popularAdView.setAdListener(new PopularAdViewListener(this));

    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Nothing is inflated, so the options menu has no items and only the up arrow acts.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow reports android.R.id.home; it simply finishes this activity, returning
        // through the back stack.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The banner created in onCreate stops loading and lets go of this activity.
        popularAdView.destroy();
        super.onDestroy();
    }


}
