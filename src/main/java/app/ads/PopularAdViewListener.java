/*
 * Runs the first step of the popular screen's ad chain, with popularAdView as the first banner.
 * When it loads, it replaces whichever view adContainer holds. When it fails, an Audience Network
 * AdView with the popular unit is built and handed a PopularFacebookAdListener, whose error in
 * turn starts an Appnext banner with PopularBannerListener. The listeners share the activity's
 * adMobShown, facebookShown and appnextShown flags and the parked views facebookAdViewSecond and
 * appnextBannerViewSecond. Each load and failure handler returns at once while isPaused is set.
 */
package app.ads;

import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.PopularActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class PopularAdViewListener extends com.google.android.gms.ads.AdListener
{
    public final PopularActivity activity;

    public PopularAdViewListener(PopularActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdImpression()
    {

    }

    @Override
    public void onAdLoaded()
    {
        // A load that arrives while the screen is paused leaves the container and the flags
        // unchanged.
        if (activity.isPaused)
        {
            return;
        }

        // adMobShown marks popularAdView as shown; whichever other flag is set is cleared below.
        activity.adMobShown = true;

        if (activity.facebookShown)
        {
            if (activity.adContainer.indexOfChild(activity.facebookAdView) > -1)
            {
                activity.adContainer.removeView(activity.facebookAdView);
            }

            activity.facebookShown = false;
        }
        else if (activity.appnextShown)
        {
            if (activity.adContainer.indexOfChild(activity.appnextBannerView) > -1)
            {
                activity.adContainer.removeView(activity.appnextBannerView);
            }

            activity.appnextShown = false;
        }

        // The check stops a repeated load from adding popularAdView twice, which would throw
        // because it already has a parent.
        if (activity.adContainer.indexOfChild(activity.popularAdView) == -1)
        {
            activity.adContainer.addView(activity.popularAdView);
        }
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
        if (activity.isPaused)
        {
            return;
        }

        // Fall back to an Audience Network banner
        if (activity.facebookAdView != null)
        {
            // The first failed Audience Network view is kept in facebookAdViewSecond, and the next
            // successful Audience Network or Appnext load removes and destroys it.
            if (activity.facebookAdViewSecond == null)
            {
                activity.facebookAdViewSecond = activity.facebookAdView;
            }
            else
            {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.facebookAdView.destroy();
            }
        }
        // Each failure creates a fresh AdView and listener, always with the popular unit.
        activity.facebookAdView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_popular), AdSize.BANNER_HEIGHT_50);
        activity.facebookAdView.setAdListener(new PopularFacebookAdListener(activity));
        activity.facebookAdView.loadAd();
    }

    @Override
    public void onAdClosed()
    {

    }

    @Override
    public void onAdClicked()
    {

    }

    @Override
    public void onAdOpened()
    {

    }
}
