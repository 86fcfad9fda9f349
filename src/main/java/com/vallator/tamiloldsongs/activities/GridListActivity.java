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
import c.c.b.a.c.q.d_2;
import c.c.b.a.f.a.a8;
import c.c.b.a.f.a.ew1;
import c.c.b.a.f.a.f8;
import c.c.b.a.f.a.i02;
import c.c.b.a.f.a.jw1;
import c.c.b.a.f.a.nw1;
import c.c.b.a.f.a.nz1;
import c.c.b.a.f.a.rx1;
import c.c.b.a.f.a.ry1;
import c.c.b.a.f.a.tj;
import c.c.b.a.f.a.ty1;
import c.c.b.a.f.a.uy1;
import c.c.b.a.f.a.wy1;
import c.c.b.a.f.a.xz1;
import c.c.b.a.f.a.yy1;

import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.vallator.tamiloldsongs.R;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.navigation.NavigationView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen. It shows the enabled "Reference" entries from Parse in a grid, with a navigation
 * drawer and an adaptive banner placed in the ad container.
 */
public class GridListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public ImageListAdapter adapter=null;
    public List<SongInfo> items=null;
    public ProgressBar progressBar;

    public BannerView topBannerView, bottomBannerView;
    public AdView topAdView, bottomAdView;
    public boolean adsLoaded =false, initialized=false;
    public boolean consentChecked=false;
    public boolean adsEnabled= false;

    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView adBanner;

    public static String lastSelectedItem;

    public DrawerLayout drawerLayout;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        // The list has to exist before the query starts, because populateGrid appends to it when
        // the results arrive.
        this.items = new ArrayList<SongInfo>();
        // Set up the toolbar
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(GridListActivity.this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.a(toggle);
        toggle.f();

        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        progressBar.setVisibility(View.VISIBLE);
        // The spinner is shown before the fetch. Only rows with enabled set to true are requested,
        // and no sort order is given.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Reference");
        query.whereEqualTo("enabled", true);
        query.findInBackground(new GridListQueryCallback(this));

        final GridListListener listener = new GridListListener(this);

        // Initialize the Mobile Ads SDK once
        ry1 settingManager = ry1.a();
        // The lock and the null check inside it make this block run at most once per process, even
        // when it is reached from several places. Later onCreate calls skip straight past it.
        synchronized (ry1.f) {
            if (settingManager.a == null) {
                try {
                    if (a8.b == null) {
                        a8.b = new a8();
                    }
                    a8.b.b(this, null);
                    ew1 clientBuilder = nw1.i.b;
                    (settingManager.a = (rx1) new jw1(clientBuilder, this).b(this, false)).t5(new yy1(settingManager, listener, null));
                    settingManager.a.f1(new f8());
                    settingManager.a.initialize();
                    rx1 adsSettings = settingManager.a;
                    uy1 initCallback = new uy1(settingManager, this);
                    adsSettings.J4(null, new c.c.b.a.d.b_2<>(initCallback));
                    if (settingManager.c.a != -1 || settingManager.c.b != -1) {
                        RequestConfiguration configuration = settingManager.c;
                        try {
                            settingManager.a.K4(new nz1(configuration));
                        } catch (RemoteException e) {
                            d_2.K1("Unable to set request configuration parcel.", e);
                        }
                    }
                    i02.a(this);
                    xz1<Boolean> primaryFlag = i02.V2;
                    boolean primaryEnabled = nw1.i.f.a(primaryFlag).booleanValue();
                    // This starts as true and stays true unless the version check runs and returns
                    // a string that does not end in "0". The check runs only when the first flag
                    // is off and the second is on. With the first flag on, the code goes straight
                    // to the fallback below.
                    boolean initializationUnavailable = true;
                    boolean checkVersion = false;
                    if (!primaryEnabled) {
                        xz1<Boolean> secondaryFlag = i02.W2;
                        if (nw1.i.f.a(secondaryFlag).booleanValue()) {
                            checkVersion = true;
                        }
                    }
                    if (checkVersion) {
                        try {
                            initializationUnavailable = settingManager.a.u6().endsWith("0");
                        } catch (RemoteException e) {
                            d_2.l2("Unable to get version string.");
                        }
                    }
                    if (initializationUnavailable) {
                        d_2.l2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.d = new wy1(settingManager);
                        tj.b.post(new ty1(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    // Any remote failure during setup is logged and swallowed, and the activity
                    // goes on to the other ad networks and the banner.
                    d_2.V1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        AudienceNetworkAds.initialize(this);
        Appnext.init(this);

        // The same consent check decides both this Appnext parameter and the non-personalized
        // AdMob request below, so the two always agree.
        if (ConsentInformation.b(this).d())
            Appnext.setParam("consent", "false");


        adContainer = findViewById(R.id.ad_view_container);
        AdRequest.Builder adRequestBuilder;
        if (ConsentInformation.b(this).d()) {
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


        // Pixels divided by density gives dp, truncated toward zero. For example, a 1080 px wide
        // screen at density 2.75 gives 392.7, so 392 dp.
        int adsWidth = (int)(widthPixels/density);


        // The banner is sized from the full screen width, not from the container's width.
        AdSize adSize = AdSize.a(this, adsWidth);
        adBanner = new com.google.android.gms.ads.AdView(this);
        adBanner.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id_main));
        adContainer.addView(adBanner);

        // Set the adaptive ad size on the ad view.
        adBanner.setAdSize(adSize);

        // Start loading the ad in the background.
        adBanner.loadAd(adRequest);
        adBanner.setAdListener(new GridListAdStateListener(this));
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
                return super.onOptionsItemSelected(item);

        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // This screen is already home, so only the drawer is closed.
        if (id == R.id.nav_home) {
        } else if (id == R.id.nav_favourites) {
            startActivity(new Intent(this, FavouritesActivity.class));
        } else if (id == R.id.nav_now_playing) {
            startActivity(new Intent(this, RecentActivity.class));
        } else if (id == R.id.nav_share) {
            // Errors while building or launching the share chooser are ignored so that the drawer
            // is still closed afterwards.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName().toString() + "\n" +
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
            Uri uri = Uri.parse(AppUtils.newStringBuilderOf("market://details?id=").append(getPackageName().toString()).toString());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page off the back stack once the user leaves it.
            // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own each time.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(goToMarket);
        } else if (id == R.id.nav_policy) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.c(Gravity.START);

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            if (drawerLayout.o(8388611)) {
                drawerLayout.c(8388611);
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
            super.onBackPressed();
        }
    }
    public boolean backPressedOnce =false;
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
    public static void populateGrid(GridListActivity activity, java.util.List<com.parse.ParseObject> objects) {
        for (int i=0;i<objects.size();i++){
            activity.items.add(new SongInfo(objects.get(i).getString("title"),
                    objects.get(i).getString("listClass"),
                    objects.get(i).getString("url"),
                    objects.get(i).getBoolean("isList")));
        }
        GridView gridView = (GridView)activity.findViewById(R.id.adlist);
        activity.adapter = new ImageListAdapter(activity.getApplicationContext(), R.layout.grid_list_item,activity.items);
        gridView.setAdapter(activity.adapter);
        gridView.setOnItemClickListener(new GridListItemClickListener(activity));
    }

}
