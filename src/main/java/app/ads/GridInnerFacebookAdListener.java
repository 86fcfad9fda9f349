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
 * Second step of the ad chain: shows the Audience Network adView once it loads, and on error falls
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
        // While initialized is set, load and error events are ignored and the container is left
        // untouched.
        if (activity.initialized)
        {
            return;
        }
        activity.adsEnabled = true;

        try
        {
            // At most one of adsLoaded, adsEnabled and consentChecked is set. The else-if removes
            // only the view that the set flag marks as shown.
            if (activity.adsLoaded)
            {
                if (activity.adContainer.indexOfChild(activity.adBanner) > -1)
                {
                    activity.adContainer.removeView(activity.adBanner);
                }

                activity.adsLoaded = false;
            }
            else if (activity.consentChecked)
            {
                if (activity.adContainer.indexOfChild(activity.bannerView) > -1)
                {
                    activity.adContainer.removeView(activity.bannerView);
                }

                activity.consentChecked = false;
            }

            // The view this one replaced stayed visible until now; detach and destroy it.
            if (activity.extraAdView != null)
            {
                if (activity.adContainer.indexOfChild(activity.extraAdView) > -1)
                {
                    activity.adContainer.removeView(activity.extraAdView);
                }

                activity.extraAdView.destroy();
                activity.extraAdView = null;
            }

            // addView throws if adView already has a parent. The catch ends the update silently,
            // and removals already made stay in effect.
            activity.adContainer.addView(activity.adView);
        }
        catch (Exception ignored) { }
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        if (activity.initialized)
        {
            return;
        }

        // Fall back to an Appnext banner
        if (activity.bannerView != null)
        {
            // Keep the current banner shown until the new one loads. GridInnerBannerListener then
            // removes and destroys it.
            if (activity.extraBannerView == null)
            {
                activity.extraBannerView = activity.bannerView;
            }
            else
            {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.bannerView.destroy();
            }
        }
        activity.bannerView = new BannerView(activity);
        // fromInner selects the second inner placement; otherwise the first is used.
        activity.bannerView.setPlacementId((activity.fromInner) ? activity.getString(R.string.appnext_banner_ad_unit_id_inner_2) : activity.getString(R.string.appnext_banner_ad_unit_id_inner_1));
        activity.bannerView.setBannerSize(BannerSize.BANNER);
        activity.bannerView.loadAd(new BannerAdRequest());
        activity.bannerView.setBannerListener(new GridInnerBannerListener(activity));
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
