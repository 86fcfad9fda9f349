/*
 * Shows the home grid of entries loaded from the Parse class "Reference", filtered to enabled
 * rows, with a navigation drawer, a search action and an adaptive AdMob banner at the bottom.
 * onCreate shows the progress bar, starts the background query with a GridListQueryCallback that
 * holds this activity, and then sets up the three ad SDKs and loads the banner. The static
 * populateGrid turns a result list into SongInfo rows in the shared items list and attaches the
 * adapter and click listener to the grid. Fields are public so that the helper listener and
 * callback objects, which get this activity, can reach them. Leaving the screen takes two back
 * presses within two seconds, tracked by backPressedOnce and reset by a delayed Runnable.
 */
package com.vallator.tamiloldsongs.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.AppUtils;
import app.songs.list.ImageListAdapter;
import app.ads.GridListAdStateListener;
import app.ads.GridListItemClickListener;
import app.ads.GridListListener;
import app.ads.GridListQueryCallback;
import app.model.SongInfo;

import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.vallator.tamiloldsongs.R;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class GridListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public ImageListAdapter adapter=null;
    public List<SongInfo> items=null;
    public ProgressBar progressBar;

    public BannerView appnextBannerView, appnextBannerViewSecond;
    public AdView facebookAdView, facebookAdViewSecond;
    /**
     * Nothing in this class sets these flags or the Facebook and Appnext views; they are left for
     * the helper objects that are handed this activity.
     */
    public boolean adMobShown =false, facebookShown=false;
    public boolean appnextShown=false;
    public boolean isPaused= false;

    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView adView;

    public static String key;

    public DrawerLayout drawerLayout;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        // The list must exist before the query result arrives, because populateGrid appends to it
        // and never creates it.
        this.items = new ArrayList<SongInfo>();
        // Set up the toolbar
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(GridListActivity.this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        progressBar.setVisibility(View.VISIBLE);
        // The query runs off the main thread, so the rest of onCreate goes on at once and the grid
        // stays empty until the result is handled.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Reference");
        query.whereEqualTo("enabled", true);
        query.findInBackground(new GridListQueryCallback(this));

        final GridListListener listener = new GridListListener(this);

        // Initialize the Mobile Ads SDK once
        MobileAds.initialize(this, listener);

        AudienceNetworkAds.initialize(this);
        Appnext.init(this);

        // Appnext gets the "consent" parameter only when the location is in the EEA or unknown;
        // otherwise no parameter is set.
        if (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown())
            Appnext.setParam("consent", "false");


        adContainer = findViewById(R.id.ad_view_container);
        AdRequest.Builder adRequestBuilder;
        // The same consent check decides whether the AdMob request carries the non-personalized
        // extras bundle.
        if (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
            // Request non-personalized ads
            Bundle extras = AppUtils.bundleOf("npa", "1");
            adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        } else {
            adRequestBuilder = new AdRequest.Builder();
        }
        AdRequest adRequest = adRequestBuilder.build();


        // Compute the banner width in dp from the screen width
        DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;


        // Adaptive banners take a width in dp, so pixels are divided by density and truncated; for
        // example 1080 px at density 2.625 gives 411.43, which becomes 411.
        int adsWidth = (int)(widthPixels/density);


        // The SDK picks the banner height for this width and the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adsWidth);
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id_main));
        // The view is attached to the container before it is sized and loaded, so the banner
        // appears as soon as it loads.
        adContainer.addView(adView);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // GridListAdStateListener receives this banner's load events.
        adView.setAdListener(new GridListAdStateListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(this, SearchActivity.class));
                return true;
            default:
                // Items this menu does not handle, such as the toolbar's home button, go to the
                // default handling.
                return super.onOptionsItemSelected(item);

        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // This activity is already the home screen, so Home does nothing except close the drawer
        // below.
        if (id == R.id.nav_home) {
        } else if (id == R.id.nav_favourites) {
            startActivity(new Intent(this, FavouritesActivity.class));
        } else if (id == R.id.nav_now_playing) {
            startActivity(new Intent(this, RecentActivity.class));
        } else if (id == R.id.nav_share) {
            // Any failure while building or starting the share chooser is caught and ignored, so
            // the drawer still closes.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName() + "\n" +
                        getResources().getString(R.string.shareAppMsg);
                String shareSub = getResources().getString(R.string.shareAppSub);
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share using"));
            } catch (Exception e) {
            }

        } else if (id == R.id.nav_popular) {
            startActivity(new Intent(this, PopularActivity.class));
        } else if (id == R.id.nav_send) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // These flags open the store page in its own task, and NO_HISTORY keeps it off the
            // back stack once the user leaves it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(goToMarket);
        } else if (id == R.id.nav_policy) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
        }

        // The drawer closes after every selection, and returning true marks the tapped item as
        // selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // The banner created in onCreate stops loading and lets go of this activity.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // An open drawer takes priority: the first back press only closes it.
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
                return;

            }
            // Require a second press within two seconds to exit
            if(backPressedOnce){
                super.onBackPressed();
                return;
            }
            backPressedOnce=true;
            Toast.makeText(this,"Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            handler.postDelayed(resetBackPressRunnable,2000);
        } catch (Exception e) {
            // If anything above throws, the back press falls through to normal handling so the
            // user is never stuck.
            super.onBackPressed();
        }
    }
    public boolean backPressedOnce =false;
    /**
     * The handler is created when the activity is constructed, on the main thread, so the reset
     * Runnable runs on that thread.
     */
    public Handler handler = new Handler();
    public final Runnable resetBackPressRunnable = new Runnable() {
        public void run() {
            backPressedOnce =false;
        }

    };
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // Fills the grid with the fetched Parse objects.
    public static void populateGrid(GridListActivity activity, List<ParseObject> objects) {
        // Each fetched object becomes one SongInfo appended to items; three objects give three
        // rows. An empty result still installs an empty adapter, and calling again would add the
        // rows a second time because items is never cleared.
        for (int i=0;i<objects.size();i++){
            activity.items.add(new SongInfo(objects.get(i).getString("title"),
                    objects.get(i).getString("listClass"),
                    objects.get(i).getString("url"),
                    objects.get(i).getBoolean("isList")));
        }
        GridView gridView = (GridView)activity.findViewById(R.id.adlist);
        // The adapter is given the application context instead of the activity.
        activity.adapter = new ImageListAdapter(activity.getApplicationContext(), R.layout.grid_list_item,activity.items);
        gridView.setAdapter(activity.adapter);
        gridView.setOnItemClickListener(new GridListItemClickListener(activity));
    }

}
