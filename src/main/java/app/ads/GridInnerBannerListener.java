package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.vallator.tamiloldsongs.activities.GridListInnerActivity;

/**
 * Last step of the ad chain: shows the Appnext bannerView once it loads, in place of whichever ad
 * adContainer holds.
 */
public class GridInnerBannerListener extends BannerListener
{
    public final GridListInnerActivity activity;

    public GridInnerBannerListener(GridListInnerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(String placementId, AppnextAdCreativeType adCreativeType)
    {
        super.onAdLoaded(placementId, adCreativeType);

        if (activity.initialized)
        {
            return;
        }

        // consentChecked marks bannerView as the view now shown.
        activity.consentChecked = true;

        try
        {
            if (activity.adsLoaded)
            {
                if (activity.adContainer.indexOfChild(activity.adBanner) > -1)
                {
                    activity.adContainer.removeView(activity.adBanner);
                }

                activity.adsLoaded = false;
            }
            else if (activity.adsEnabled)
            {
                if (activity.adContainer.indexOfChild(activity.adView) > -1)
                {
                    activity.adContainer.removeView(activity.adView);
                }

                activity.adsEnabled = false;
            }

            // The previous Appnext banner stayed shown until this one loaded; remove and destroy
            // it now.
            if (activity.extraBannerView != null)
            {
                if (activity.adContainer.indexOfChild(activity.extraBannerView) > -1)
                {
                    activity.adContainer.removeView(activity.extraBannerView);
                }

                activity.extraBannerView.destroy();
                activity.extraBannerView = null;
            }
            // A Facebook view parked for a replacement that has since failed still shows; remove
            // and destroy it too.
            if (activity.extraAdView != null)
            {
                if (activity.adContainer.indexOfChild(activity.extraAdView) > -1)
                {
                    activity.adContainer.removeView(activity.extraAdView);
                }

                activity.extraAdView.destroy();
                activity.extraAdView = null;
            }

            // This addView is unguarded; if the view is already attached it throws, and the catch
            // swallows it.
            activity.adContainer.addView(activity.bannerView);
        }
        catch (Exception ignored) { }
    }

    @Override
    public void adImpression()
    {
        super.adImpression();
    }

    @Override
    public void onAdClicked()
    {
        super.onAdClicked();
    }

    @Override
    public void onError(AppnextError appnextError)
    {
        // Nothing follows in the chain, so an error requests no further fallback.
        super.onError(appnextError);
    }
}
