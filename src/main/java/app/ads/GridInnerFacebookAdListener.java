package app.ads;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Second step of the ad chain: shows the Audience Network facebookAdView once it loads, and on error falls
 * back to an Appnext banner.
 */
public class GridInnerFacebookAdListener implements AdListener
{
    public final GridListInnerActivity activity;

    public GridInnerFacebookAdListener(GridListInnerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // While isPaused is set, load and error events are ignored and the container is left
        // untouched.
        if (activity.isPaused)
        {
            return;
        }
        activity.facebookShown = true;

        try
        {
            // At most one of adMobShown, facebookShown and appnextShown is set. The else-if removes
            // only the view that the set flag marks as shown.
            if (activity.adMobShown)
            {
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

            // The view this one replaced stayed visible until now; detach and destroy it.
            if (activity.facebookAdViewSecond != null)
            {
                if (activity.adContainer.indexOfChild(activity.facebookAdViewSecond) > -1)
                {
                    activity.adContainer.removeView(activity.facebookAdViewSecond);
                }

                activity.facebookAdViewSecond.destroy();
                activity.facebookAdViewSecond = null;
            }

            // addView throws if facebookAdView already has a parent. The catch ends the update silently,
            // and removals already made stay in effect.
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
            // Keep the current banner shown until the new one loads. GridInnerBannerListener then
            // removes and destroys it.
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
        // fromInner selects the second inner placement; otherwise the first is used.
        activity.appnextBannerView.setPlacementId((activity.fromInner) ? activity.getString(R.string.appnext_banner_ad_unit_id_inner_2) : activity.getString(R.string.appnext_banner_ad_unit_id_inner_1));
        activity.appnextBannerView.setBannerSize(BannerSize.BANNER);
        activity.appnextBannerView.loadAd(new BannerAdRequest());
        activity.appnextBannerView.setBannerListener(new GridInnerBannerListener(activity));
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
