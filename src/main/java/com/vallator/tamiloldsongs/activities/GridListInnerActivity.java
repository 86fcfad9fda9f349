/*
 * Shows a vertical list of entries from a Parse class named by the launching intent's "listClass"
 * extra, or from "MainClassTamil" when the intent has no extras, keeping enabled rows ordered by
 * serialNo. onCreate reads the extras, sets the toolbar title, starts the background query with a
 * GridInnerParseCallback that holds this activity, registers a receiver for the "finish_activity"
 * broadcast and loads an adaptive AdMob banner. The banner's ad unit depends on whether the intent
 * carried "from_inner". The static populateList turns a result into SongInfo rows and wires the
 * adapter and click listener. Any instance that sends "finish_activity", such as through the
 * drawer's Home item, closes every live instance of this screen, because each one registers the
 * receiver in onCreate and unregisters it in onDestroy.
 */
package com.vallator.tamiloldsongs.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.AppUtils;
import app.songs.list.AlbumAdapter;
import app.ads.GridInnerAdViewListener;
import app.ads.GridInnerItemClickListener;
import app.ads.GridInnerParseCallback;
import app.model.SongInfo;

import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.facebook.ads.AdView;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.navigation.NavigationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class GridListInnerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set when the intent carries any extras bundle, even one without "title" or "listClass".
     */
    public boolean hasExtras=false;
    public String title = null;
    public String listClass =null;
    /**
     * Only the presence of the "from_inner" key matters; its value is never read.
     */
    public boolean fromInner=false;
    public AlbumAdapter adapter=null;
    public List<SongInfo> items=null;
    public ProgressBar progressBar;
    public AdView facebookAdView;
    public BannerView appnextBannerView;

    public AdView facebookAdViewSecond;
    public BannerView appnextBannerViewSecond;

    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView adView;

    public boolean adMobShown =false;
    public boolean facebookShown=false;
    /**
     * Nothing in this class sets these flags or the Facebook and Appnext views; they are public
     * for the helper objects given this activity.
     */
    public boolean appnextShown=false;
    public boolean isPaused =false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_collection);
        Bundle intentExtras = getIntent().getExtras();
        if(intentExtras != null) {
            hasExtras=true;
            this.title=intentExtras.getString("title");
            this.listClass =intentExtras.getString("listClass");
            if(intentExtras.containsKey("from_inner")){
                this.fromInner = true;
            }
        }
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        // The list must exist before the query result arrives, since populateList only appends to
        // it.
        this.items = new ArrayList<SongInfo>();
        // Set up the toolbar
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(hasExtras) {
            // With extras, the toolbar shows the passed "title", which is null if that key is
            // absent.
            getSupportActionBar().setTitle(title);
        }

        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        progressBar.setVisibility(View.VISIBLE);
        ParseQuery<ParseObject> query=null;
        // The Parse class to query comes from the intent, so each nested screen can list a
        // different class.
        if(hasExtras) {
            query = new ParseQuery<ParseObject>(this.listClass);
        }
        else{
            query = new ParseQuery<ParseObject>("MainClassTamil");

        }
        query.whereEqualTo("enabled", true);
        // Rows come back sorted by serialNo, so the list shows them in that order.
        query.orderByAscending("serialNo");
        query.findInBackground(new GridInnerParseCallback(this));


        IntentFilter intentFilter=new IntentFilter("finish_activity");
        // The receiver must stay registered for the whole life of the activity; it is unregistered
        // only in onDestroy.
        registerReceiver(finishReceiver,intentFilter);

        adContainer = findViewById(R.id.ad_view_container);

        AdRequest.Builder adRequestBuilder;
        // When the location is in the EEA or unknown, the request carries the non-personalized
        // extras bundle; otherwise it is a plain request.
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


        // The width in dp is pixels divided by density and then truncated; for example 720 px at
        // density 2.0 gives 360.
        int adsWidth = (int)(widthPixels/density);


        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adsWidth);
        adView = new com.google.android.gms.ads.AdView(this);
        // Screens opened with "from_inner" use the second inner ad unit, and all others use the
        // first.
        adView.setAdUnitId(getString(fromInner? R.string.adaptive_banner_ad_unit_id_inner_2 : R.string.adaptive_banner_ad_unit_id_inner_1));
        adContainer.addView(adView);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);


        // GridInnerAdViewListener receives this banner's load events.
        adView.setAdListener(new GridInnerAdViewListener(this));


    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // Handle action bar item clicks here.

        switch(item.getItemId())
        {
            case R.id.action_search:
                startActivity(new Intent(this, SearchActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            // Close the inner screens and return home
            sendBroadcast(new Intent("finish_activity"));

        } else if (id == R.id.nav_favourites) {
            startActivity(new Intent(this, FavouritesActivity.class));
        } else if (id == R.id.nav_now_playing) {
            startActivity(new Intent(this, RecentActivity.class));
        } else if (id == R.id.nav_popular) {
            startActivity(new Intent(this, PopularActivity.class));
        }
        else if (id == R.id.nav_share) {
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String sAux = "http://play.google.com/store/apps/details?id=" + getPackageName() + "\n" +
                        getResources().getString(R.string.shareAppMsg);
                String sSub = getResources().getString(R.string.shareAppSub);

                i.putExtra(android.content.Intent.EXTRA_SUBJECT, sSub);
                i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);

                // Any failure while building or starting the share chooser is caught and ignored.
                startActivity(Intent.createChooser(i, "Share using"));

            } catch (Exception e) {
            }
        } else if (id == R.id.nav_send) {
            Uri uri =  Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The store page opens in its own task, and NO_HISTORY drops it from the back stack
            // once the user leaves it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(goToMarket);

        }
        else if (id == R.id.nav_policy) {
            String policyUrl=getString(R.string.privacy_url);
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(policyUrl)));

        }

        // The drawer is closed for every item, even when Home has just asked this activity to
        // finish.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
    @Override
    public void onBackPressed() {
        // Unlike the home grid, one press leaves this screen at once.
        super.onBackPressed();
    }

    @Override
    public void onDestroy(){
        // This pairs with the registration in onCreate; an activity that is destroyed while still
        // registered leaks its receiver.
        unregisterReceiver(finishReceiver);
        // The banner created in onCreate stops loading and lets go of this activity.
        adView.destroy();
        super.onDestroy();
    }
    public void onResume() {
        super.onResume();
    }

    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter allows only this action, so the check always matches when the broadcast
            // comes from this app's own sendBroadcast.
            if(intent.getAction().equals("finish_activity")){
                finish();
            }
        }
    };

    // Fills the list with the fetched Parse objects.
    public static void populateList(GridListInnerActivity gridInnerActivity, List<ParseObject> objects) {
        // Each fetched object adds one SongInfo in query order; for example, rows with serialNo 1,
        // 2 and 3 appear in that order. An empty result leaves an empty list with the adapter
        // still attached.
        for (int i=0;i<objects.size();i++){
            gridInnerActivity.items.add(new SongInfo(objects.get(i).getString("title"),objects.get(i).getString("listClass"),objects.get(i).getString("url"),objects.get(i).getBoolean("isList")));
        }
        ListView listView = (ListView)gridInnerActivity.findViewById(R.id.adlist);

        // The adapter gets the application context and the same items list, so rows added later to
        // items belong to this adapter.
        gridInnerActivity.adapter = new AlbumAdapter(gridInnerActivity.getApplicationContext(), R.layout.inner_list_item,gridInnerActivity.items);
        listView.setAdapter(gridInnerActivity.adapter);
        listView.setOnItemClickListener(new GridInnerItemClickListener(gridInnerActivity));
    }


}
