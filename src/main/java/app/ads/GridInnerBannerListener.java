/*
 * Makes a freshly loaded Appnext banner the one ad in the grid screen's adContainer. The listener
 * is attached by the Audience Network error handler, and it reads and writes state shared with the
 * activity's other ad listeners: the adMobShown, facebookShown and appnextShown flags and the
 * parked views appnextBannerViewSecond and facebookAdViewSecond. On load it clears the other flag
 * that is set, removes the view that flag marks, removes and destroys both parked views, and then
 * adds appnextBannerView. Error, click and impression events only reach the base class, so this
 * listener starts no further load.
 */
package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.vallator.tamiloldsongs.activities.GridListInnerActivity;

/**
 * Last step of the ad chain: shows the Appnext appnextBannerView once it loads, in place of whichever ad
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
        // The base class is told about the load before the pause check, so it sees every load even
        // when the container is left alone.
        super.onAdLoaded(placementId, adCreativeType);

        // While isPaused is set, the banner is not added and every flag keeps its value.
        if (activity.isPaused)
        {
            return;
        }

        // appnextShown marks appnextBannerView as the view now shown.
        activity.appnextShown = true;

        // An exception here ends the update silently, and any flag changes or removals made before
        // it stay in effect.
        try
        {
            if (activity.adMobShown)
            {
                if (activity.adContainer.indexOfChild(activity.adView) > -1)
                {
                    activity.adContainer.removeView(activity.adView);
                }

                activity.adMobShown = false;
            }
            else if (activity.facebookShown)
            {
                if (activity.adContainer.indexOfChild(activity.facebookAdView) > -1)
                {
                    activity.adContainer.removeView(activity.facebookAdView);
                }

                activity.facebookShown = false;
            }

            // appnextBannerViewSecond is the banner that was kept showing while this newer one
            // loaded. It is removed and destroyed so that only one Appnext banner stays in the
            // container.
            if (activity.appnextBannerViewSecond != null)
            {
                if (activity.adContainer.indexOfChild(activity.appnextBannerViewSecond) > -1)
                {
                    activity.adContainer.removeView(activity.appnextBannerViewSecond);
                }

                activity.appnextBannerViewSecond.destroy();
                activity.appnextBannerViewSecond = null;
            }
            // A Facebook view parked for a replacement that has since failed still shows; remove
            // and destroy it too.
            if (activity.facebookAdViewSecond != null)
            {
                if (activity.adContainer.indexOfChild(activity.facebookAdViewSecond) > -1)
                {
                    activity.adContainer.removeView(activity.facebookAdViewSecond);
                }

                activity.facebookAdViewSecond.destroy();
                activity.facebookAdViewSecond = null;
            }

            activity.adContainer.addView(activity.appnextBannerView);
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
        // The error only reaches the base class, and no other network is tried from here.
        super.onError(appnextError);
    }
}
