/*
 * Handles the second step of the popular screen's ad chain. It reacts to the Audience Network
 * AdView that PopularAdViewListener built after popularAdView failed. On load, facebookAdView
 * takes the place of popularAdView or appnextBannerView, whichever its flag marks, and any older
 * Audience Network view parked in facebookAdViewSecond is removed and destroyed. On error, the
 * current Appnext banner is parked or destroyed, and a new BannerView with the popular placement
 * is loaded with PopularBannerListener attached. Both handlers do nothing while isPaused is set.
 */
package app.ads;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.PopularActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class PopularFacebookAdListener implements AdListener
{
    public final PopularActivity activity;

    public PopularFacebookAdListener(PopularActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // While paused, a load changes neither the flags nor the container.
        if (activity.isPaused)
        {
            return;
        }

        try
        {
            // facebookShown is set first, so it stays true even if addView below throws.
            activity.facebookShown = true;

            // At most one of adMobShown, facebookShown and appnextShown is set, so only the view the set
            // flag names is removed.
            if (activity.adMobShown)
            {
                // The guard removes popularAdView only if it is actually in the container, so a
                // flag that is set for a view never added is harmless.
                if (activity.adContainer.indexOfChild(activity.popularAdView) > -1)
                {
                    activity.adContainer.removeView(activity.popularAdView);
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

            // facebookAdViewSecond is the view parked by PopularAdViewListener on an earlier
            // failure. It is removed and destroyed now that its replacement has loaded.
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
            // silently, and earlier removals are kept.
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
            // The first unloaded banner is parked so that PopularBannerListener can remove and
            // destroy it after a replacement loads.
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
        // Every Appnext retry on this screen uses the popular placement.
        activity.appnextBannerView.setPlacementId(activity.getString(R.string.appnext_banner_ad_unit_id_popular));
        activity.appnextBannerView.setBannerSize(BannerSize.BANNER);
        activity.appnextBannerView.loadAd(new BannerAdRequest());
        activity.appnextBannerView.setBannerListener(new PopularBannerListener(activity));
    }

    @Override
    public void onAdClicked(Ad ad) { }

    @Override
    public void onLoggingImpression(Ad ad) { }
}
