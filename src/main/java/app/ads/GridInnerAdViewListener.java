package app.ads;

import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.GridListInnerActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * First step of the ad chain: shows adBanner. If it fails, an Audience Network AdView is started,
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
        if (activity.initialized)
        {
            return;
        }
        // adsLoaded marks adBanner as shown; whichever other flag is set is cleared below.
        activity.adsLoaded = true;

        if (activity.adsEnabled)
        {
            if (activity.adContainer.indexOfChild(activity.adView) > -1)
            {
                activity.adContainer.removeView(activity.adView);
            }

            activity.adsEnabled = false;
        }
        else if (activity.consentChecked)
        {
            if (activity.adContainer.indexOfChild(activity.bannerView) > -1)
            {
                activity.adContainer.removeView(activity.bannerView);
            }

            activity.consentChecked = false;
        }

        // Guarded so that a repeated load never adds adBanner twice, which would throw.
        if (activity.adContainer.indexOfChild(activity.adBanner) == -1)
        {
            activity.adContainer.addView(activity.adBanner);
        }
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
        if (activity.initialized)
        {
            return;
        }

        // Fall back to an Audience Network banner
        if (activity.adView != null)
        {
            // The old AdView stays shown until the new one loads. GridInnerFacebookAdListener then
            // destroys it.
            if (activity.extraAdView == null)
            {
                activity.extraAdView = activity.adView;
            }
            else
            {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.adView.destroy();
            }
        }
        // fromInner selects the second inner unit; otherwise the first is used.
        if (activity.fromInner)
        {
            activity.adView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_inner_2), AdSize.BANNER_HEIGHT_50);
        }
        else
        {
            activity.adView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_inner_1), AdSize.BANNER_HEIGHT_50);
        }
        activity.adView.setAdListener(new GridInnerFacebookAdListener(activity));
        activity.adView.loadAd();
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
