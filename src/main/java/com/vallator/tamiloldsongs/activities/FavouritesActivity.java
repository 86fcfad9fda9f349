/*
 * Shows the liked songs in a vertical list, with an anchored adaptive AdMob banner beneath it.
 * onCreate builds the list with no songs, then posts a FavouritesListUpdater holding this activity
 * to the main thread 200 ms later. In the same call it sets up the banner's request, width and ad
 * unit, and a FavouritesAdStateListener holding this activity receives the banner's load events.
 * The banner lives until onDestroy destroys it.
 */
package com.vallator.tamiloldsongs.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FavouritesAdStateListener;
import app.ads.FavouritesListUpdater;
import app.songs.list.SongListAdapter;
import app.model.Song;
import app.storage.SongDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the liked songs read through SongDatabase, with an adaptive banner under its own ad
 * unit.
 */
public class FavouritesActivity extends AppCompatActivity {

    public SongDatabase songStore;
    /**
     * Static, so it is shared by every instance of this activity rather than owned by one.
     */
    public static SongListAdapter adapter;
    public List<Song> songs;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public com.facebook.ads.AdView facebookAdView, facebookAdViewSecond;
    public BannerView appnextBannerView, appnextBannerViewSecond;

    public boolean adMobShown = false;
    public boolean facebookShown = false, appnextShown = false, isPaused = false;

    public FrameLayout adContainer;
    public AdView adView;

    public final Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list_inner);

        songStore = new SongDatabase(FavouritesActivity.this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Starts empty; nothing in onCreate adds songs to it.
        songs = new ArrayList<Song>();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.adlist);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FavouritesActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes skip a full relayout.
        recyclerView.setHasFixedSize(true);


        // onCreate returns before this runs, so the list, the progress bar and the banner views
        // all exist by the time it does.
        handler.postDelayed(new FavouritesListUpdater(FavouritesActivity.this), 200L);

        // Load ads
        adContainer = findViewById(R.id.ad_view_container);
        AdRequest adRequest;
        // When isRequestLocationInEeaOrUnknown() is true, the AdMob "npa"="1" extra requests
        // non-personalised ads.
        if (ConsentInformation.getInstance(FavouritesActivity.this).isRequestLocationInEeaOrUnknown()) {
            Bundle networkExtras = new Bundle();
            networkExtras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, networkExtras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }


        //Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts pixels to dp, which the adaptive size expects: 1080 px at density 2.75 gives
        // 392.7, which is truncated to 392.
        int adWidth = (int) (widthPixels / density);

        //AD SIZE
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id_fav));
        adContainer.addView(adView);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // The load result is posted to the main looper, so this listener still receives it even
        // though it is attached after loadAd.
        adView.setAdListener(new FavouritesAdStateListener(FavouritesActivity.this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled in onCreate; pressing it closes this activity
        // instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The banner created in onCreate stops loading and lets go of this activity.
        adView.destroy();
        super.onDestroy();
    }
}
