/*
 * Handles the second step of the song list screen's ad chain. The step is an Audience Network
 * AdView that MainListAdViewListener created after adView failed. On load, facebookAdView replaces
 * the ad marked by adMobShown or appnextShown, and any older Audience Network view parked in
 * facebookAdViewSecond is removed and destroyed. On error, the current Appnext banner is parked or
 * destroyed, and a new BannerView with the song list placement is loaded with
 * MainListBannerListener attached. Both handlers return at once while isPaused is set, and click
 * and impression events are ignored.
 */
package app.ads;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.MainListActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class MainListFacebookAdListener implements AdListener
{
    public final MainListActivity activity;

    public MainListFacebookAdListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // During isPaused, all load and error events are ignored.
        if (activity.isPaused)
        {
            return;
        }

        try
        {
            // facebookShown is set before any removal. If addView later throws, it stays true even
            // when facebookAdView never joined the container.
            activity.facebookShown = true;

            // At most one of adMobShown, facebookShown and appnextShown is set, so only the view the set
            // flag names is removed.
            if (activity.adMobShown)
            {
                // The indexOfChild guard calls removeView only when the view really is in the
                // container, so a flag that is set for a view that was never added causes no
                // change.
                if (activity.adContainer.indexOfChild(activity.adView) > -1)
                {
                    activity.adContainer.removeView(activity.adView);
                }

                activity.adMobShown = false;
            }
            else if (activity.appnextShown)
            {
                if (activity.adContainer.indexOfChild(activity.appnextBannerView) > -1)
                {
                    activity.adContainer.removeView(activity.appnextBannerView);
                }

                activity.appnextShown = false;
            }

            // facebookAdViewSecond is the view parked by MainListAdViewListener on an earlier
            // failure, and it kept showing while this one loaded. It is removed and destroyed so
            // that one Audience Network view remains.
            if (activity.facebookAdViewSecond != null)
            {
                if (activity.adContainer.indexOfChild(activity.facebookAdViewSecond) > -1)
                {
                    activity.adContainer.removeView(activity.facebookAdViewSecond);
                }

                activity.facebookAdViewSecond.destroy();
                activity.facebookAdViewSecond = null;
            }

            // addView throws if facebookAdView already has a parent. The catch ends the update
            // silently, and the removals stay in effect.
            activity.adContainer.addView(activity.facebookAdView);
        }
        catch (Exception ignored) { }
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        if (activity.isPaused)
        {
            return;
        }

        // Fall back to an Appnext banner
        if (activity.appnextBannerView != null)
        {
            // The first unloaded banner is parked in appnextBannerViewSecond so that
            // MainListBannerListener can remove and destroy it once a replacement loads.
            if (activity.appnextBannerViewSecond == null)
            {
                activity.appnextBannerViewSecond = activity.appnextBannerView;
            }
            else
            {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.appnextBannerView.destroy();
            }
        }
        activity.appnextBannerView = new BannerView(activity);
        // Every Appnext retry on this screen uses the same song list placement.
        activity.appnextBannerView.setPlacementId(activity.getString(R.string.appnext_banner_ad_unit_id_song_list));
        activity.appnextBannerView.setBannerSize(BannerSize.BANNER);
        activity.appnextBannerView.loadAd(new BannerAdRequest());
        activity.appnextBannerView.setBannerListener(new MainListBannerListener(activity));
    }

    @Override
    public void onAdClicked(Ad ad) { }

    @Override
    public void onLoggingImpression(Ad ad) { }
}
