/*
 * Checks, for six screens, which ad view holds the one slot in adContainer as banner callbacks
 * arrive. Each test builds one activity with Robolectric. It hands assertChain that screen's
 * container, its AdMob view, suppliers for the Facebook and Appnext views, and four Runnables that
 * call the screen's listener callbacks directly. assertChain runs the steps in a fixed order,
 * because each step starts from the view the step before left showing. Each Runnable builds a
 * fresh listener on the same activity, so anything the chain keeps between calls must live in the
 * activity.
 */
package com.vallator.tamiloldsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.FavouritesAdListener;
import app.ads.FavouritesAdStateListener;
import app.ads.FavouritesBannerListener;
import app.ads.GridInnerAdViewListener;
import app.ads.GridInnerBannerListener;
import app.ads.GridInnerFacebookAdListener;
import app.ads.GridListAdListener;
import app.ads.GridListAdStateListener;
import app.ads.GridListBannerListener;
import app.ads.MainListAdViewListener;
import app.ads.MainListBannerListener;
import app.ads.MainListFacebookAdListener;
import app.ads.PopularAdViewListener;
import app.ads.PopularBannerListener;
import app.ads.PopularFacebookAdListener;
import app.ads.RecentAdStateListener;
import app.ads.RecentBannerListener;
import app.ads.RecentFacebookAdListener;

import com.appnext.core.AppnextAdCreativeType;
import com.vallator.tamiloldsongs.activities.FavouritesActivity;
import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.vallator.tamiloldsongs.activities.MainListActivity;
import com.vallator.tamiloldsongs.activities.PopularActivity;
import com.vallator.tamiloldsongs.activities.RecentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

/**
 * Each screen's banner: with no fill anywhere the chain AdMob, Facebook, Appnext runs to its end
 * and the AdMob banner stays; each network's loaded branch then swaps its view in for the shown one,
 * and no view parked for a replacement is left behind.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    /**
     * Extras for the two screens opened for a category, GridListInnerActivity and
     * MainListActivity; the other four screens are built with no intent.
     */
    private final Intent list = new Intent().putExtra("title", "M.G.R. Hits").putExtra("listClass", "MGRHits");

    /**
     * Every test passes the same code, 3, to onAdFailedToLoad, and a fixed placement string with
     * the STATIC creative type to the Appnext load.
     */
    @Test
    public void home() {
        // setup() takes the activity through create, start, resume and visible, so onCreate has
        // already sent the AdMob request before assertChain starts.
        GridListActivity a = Robolectric.buildActivity(GridListActivity.class).setup().get();
        // The Facebook and Appnext views are passed as suppliers so they are read only when
        // assertChain needs them; the Appnext field is empty until the no-fill chain reaches it.
        assertChain(a.adContainer, a.adView, () -> a.facebookAdView, () -> a.appnextBannerView,
                () -> new GridListAdStateListener(a).onAdLoaded(),
                () -> new GridListAdStateListener(a).onAdFailedToLoad(3),
                () -> new GridListAdListener(a).onAdLoaded(a.facebookAdView),
                () -> new GridListBannerListener(a).onAdLoaded("main", AppnextAdCreativeType.STATIC));
    }

    @Test
    public void subCategories() {
        // Started with the M.G.R. Hits extras, as songList below is.
        GridListInnerActivity a = Robolectric.buildActivity(GridListInnerActivity.class, list).setup().get();
        assertChain(a.adContainer, a.adView, () -> a.facebookAdView, () -> a.appnextBannerView,
                () -> new GridInnerAdViewListener(a).onAdLoaded(),
                () -> new GridInnerAdViewListener(a).onAdFailedToLoad(3),
                () -> new GridInnerFacebookAdListener(a).onAdLoaded(a.facebookAdView),
                () -> new GridInnerBannerListener(a).onAdLoaded("inner", AppnextAdCreativeType.STATIC));
    }

    @Test
    public void songList() {
        MainListActivity a = Robolectric.buildActivity(MainListActivity.class, list).setup().get();
        assertChain(a.adContainer, a.adView, () -> a.facebookAdView, () -> a.appnextBannerView,
                () -> new MainListAdViewListener(a).onAdLoaded(),
                () -> new MainListAdViewListener(a).onAdFailedToLoad(3),
                () -> new MainListFacebookAdListener(a).onAdLoaded(a.facebookAdView),
                () -> new MainListBannerListener(a).onAdLoaded("list", AppnextAdCreativeType.STATIC));
    }

    @Test
    public void popular() {
        // PopularActivity keeps its AdMob banner in popularAdView, not in adView as the other five
        // screens do.
        PopularActivity a = Robolectric.buildActivity(PopularActivity.class).setup().get();
        assertChain(a.adContainer, a.popularAdView, () -> a.facebookAdView, () -> a.appnextBannerView,
                () -> new PopularAdViewListener(a).onAdLoaded(),
                () -> new PopularAdViewListener(a).onAdFailedToLoad(3),
                () -> new PopularFacebookAdListener(a).onAdLoaded(a.facebookAdView),
                () -> new PopularBannerListener(a).onAdLoaded("popular", AppnextAdCreativeType.STATIC));
    }

    @Test
    public void recent() {
        RecentActivity a = Robolectric.buildActivity(RecentActivity.class).setup().get();
        assertChain(a.adContainer, a.adView, () -> a.facebookAdView, () -> a.appnextBannerView,
                () -> new RecentAdStateListener(a).onAdLoaded(),
                () -> new RecentAdStateListener(a).onAdFailedToLoad(3),
                () -> new RecentFacebookAdListener(a).onAdLoaded(a.facebookAdView),
                () -> new RecentBannerListener(a).onAdLoaded("recent", AppnextAdCreativeType.STATIC));
    }

    @Test
    public void favourites() {
        // FavouritesActivity.onCreate attaches its own FavouritesAdStateListener after loadAd; the
        // listeners built here act on the same activity fields.
        FavouritesActivity a = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        assertChain(a.adContainer, a.adView, () -> a.facebookAdView, () -> a.appnextBannerView,
                () -> new FavouritesAdStateListener(a).onAdLoaded(),
                () -> new FavouritesAdStateListener(a).onAdFailedToLoad(3),
                () -> new FavouritesAdListener(a).onAdLoaded(a.facebookAdView),
                () -> new FavouritesBannerListener(a).onAdLoaded("fav", AppnextAdCreativeType.STATIC));
    }

    /**
     * Each assertShows needs exactly one child in the container, so a network's loaded branch must
     * take the previous view out, not add its own beside it. For example, after facebookLoaded
     * only the Facebook view is present, appnextLoaded then leaves only the Appnext view, and a
     * later AdMob load puts the same AdMob view object back.
     */
    private static void assertChain(ViewGroup container, View adMob, Supplier<View> facebook, Supplier<View> appnext,
                                    Runnable adMobLoaded, Runnable adMobFailed, Runnable facebookLoaded,
                                    Runnable appnextLoaded) {
        // The Appnext field is set only after AdMob and Facebook have both failed, so once it is
        // set the whole chain has run.
        Screens.waitFor("the no-fill chain", () -> appnext.get() != null);
        // At the end of a chain with no fill, the AdMob banner is still the only child.
        assertShows(container, adMob);
        // An AdMob load while the AdMob view is already shown leaves the slot as it was.
        adMobLoaded.run();
        assertShows(container, adMob);
        facebookLoaded.run();
        assertShows(container, facebook.get());
        appnextLoaded.run();
        assertShows(container, appnext.get());
        // After Appnext was shown, the AdMob load restores the very view built in onCreate.
        adMobLoaded.run();
        assertShows(container, adMob);

        // A failed AdMob refresh parks the shown view until its replacement loads; when the new
        // Facebook view fails too, the Appnext banner that loads takes the parked view's place.
        facebookLoaded.run();
        // failAgain idles the main looper, so whatever the failure queued there has run before
        // Appnext loads.
        failAgain(adMobFailed);
        appnextLoaded.run();
        assertShows(container, appnext.get());
        // Two failures before any replacement loads still leave only the first parked view to go.
        failAgain(adMobFailed);
        failAgain(adMobFailed);
        // The two failures above still leave just one Appnext view in the slot.
        appnextLoaded.run();
        assertShows(container, appnext.get());
        facebookLoaded.run();
        failAgain(adMobFailed);
        failAgain(adMobFailed);
        // The same double failure, now with Facebook as the replacement: its load must leave only
        // the Facebook view.
        facebookLoaded.run();
        assertShows(container, facebook.get());
    }

    /** An AdMob failure, with the no-fill answers it sets off down the chain. */
    private static void failAgain(Runnable adMobFailed) {
        adMobFailed.run();
        // Idling runs the tasks now due on the main looper, so callbacks the failure posted finish
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShows(ViewGroup container, View ad) {
        // Counting children first catches a view left beside the expected one; assertSame then
        // compares identity, not equality.
        assertEquals(1, container.getChildCount());
        assertSame(ad, container.getChildAt(0));
    }
}
