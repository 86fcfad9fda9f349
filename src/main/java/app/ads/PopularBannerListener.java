/*
 * Completes the popular screen's ad chain. When the Appnext banner started by
 * PopularFacebookAdListener loads, it becomes the only ad in adContainer. The handler sets
 * appnextShown, removes popularAdView or facebookAdView depending on which flag is set and clears
 * that flag, then removes and destroys the parked views appnextBannerViewSecond and
 * facebookAdViewSecond. Last, it adds appnextBannerView. Error, click and impression events only
 * reach the base class.
 */
package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.vallator.tamiloldsongs.activities.PopularActivity;

public class PopularBannerListener extends BannerListener
{
    public final PopularActivity activity;

    public PopularBannerListener(PopularActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(String placementId, AppnextAdCreativeType adCreativeType)
    {
        // The base class is told about the load before the pause check, so it sees loads that
        // arrive while paused.
        super.onAdLoaded(placementId, adCreativeType);

        if (activity.isPaused)
        {
            return;
        }

        // appnextShown marks appnextBannerView as shown; whichever other flag is set is cleared
        // below.
        activity.appnextShown = true;

        // Any exception ends the update silently, and whatever was already changed stays changed.
        try
        {
            // On this screen adMobShown marks popularAdView rather than an adView field.
            if (activity.adMobShown)
            {
                if (activity.adContainer.indexOfChild(activity.popularAdView) > -1)
                {
                    activity.adContainer.removeView(activity.popularAdView);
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

            // appnextBannerViewSecond is the earlier banner that kept showing while this one
            // loaded. It is removed and destroyed now.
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

            // addView throws if appnextBannerView already has a parent, and the catch below
            // absorbs that.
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
        super.onError(appnextError);
    }
}
