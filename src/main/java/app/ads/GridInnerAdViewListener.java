package app.ads;

import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * First step of the ad chain: shows adView. If it fails, an Audience Network AdView is started,
 * and that view's failure leads on to an Appnext banner.
 */
public class GridInnerAdViewListener extends com.google.android.gms.ads.AdListener
{
    public final GridListInnerActivity activity;

    public GridInnerAdViewListener(GridListInnerActivity activity)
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
        if (activity.isPaused)
        {
            return;
        }
        // adMobShown marks adView as shown; whichever other flag is set is cleared below.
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

        // Guarded so that a repeated load never adds adView twice, which would throw.
        if (activity.adContainer.indexOfChild(activity.adView) == -1)
        {
            activity.adContainer.addView(activity.adView);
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
            // The old AdView stays shown until the new one loads. GridInnerFacebookAdListener then
            // destroys it.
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
        // fromInner selects the second inner unit; otherwise the first is used.
        if (activity.fromInner)
        {
            activity.facebookAdView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_inner_2), AdSize.BANNER_HEIGHT_50);
        }
        else
        {
            activity.facebookAdView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_inner_1), AdSize.BANNER_HEIGHT_50);
        }
        activity.facebookAdView.setAdListener(new GridInnerFacebookAdListener(activity));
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
