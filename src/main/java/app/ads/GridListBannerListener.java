package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.vallator.tamiloldsongs.activities.GridListActivity;

/**
 * Shows the Appnext appnextBannerView in GridListActivity.adContainer once it loads. It replaces
 * adView (adMobShown) or facebookAdView (facebookShown).
 */
public class GridListBannerListener extends BannerListener {
    public final GridListActivity activity;

    public GridListBannerListener(GridListActivity activity) { this.activity = activity; }

    @Override
    public void onAdLoaded(String bannerID, AppnextAdCreativeType creativeType) {
        super.onAdLoaded(bannerID, creativeType);
        // When isPaused is true nothing is attached and no flags change.
        if (activity.isPaused) {
            return;
        }
        // Set outside the try, so it stays true even if the swap fails.
        activity.appnextShown = true;
        try {
            if (activity.adMobShown) {
                if (activity.adContainer.indexOfChild(activity.adView) > -1) {
                    activity.adContainer.removeView(activity.adView);
                }
                activity.adMobShown = false;
            } else if (activity.facebookShown) {
                if (activity.adContainer.indexOfChild(activity.facebookAdView) > -1) {
                    activity.adContainer.removeView(activity.facebookAdView);
                }
                activity.facebookShown = false;
            }
            // appnextBannerViewSecond is the view parked by GridListAdListener.onError. It is removed and
            // destroyed now.
            if (activity.appnextBannerViewSecond != null) {
                if (activity.adContainer.indexOfChild(activity.appnextBannerViewSecond) > -1) {
                    activity.adContainer.removeView(activity.appnextBannerViewSecond);
                }
                activity.appnextBannerViewSecond.destroy();
                activity.appnextBannerViewSecond = null;
            }
            // A Facebook view parked for a replacement that has since failed still shows; remove
            // and destroy it too.
            if (activity.facebookAdViewSecond != null) {
                if (activity.adContainer.indexOfChild(activity.facebookAdViewSecond) > -1) {
                    activity.adContainer.removeView(activity.facebookAdViewSecond);
                }
                activity.facebookAdViewSecond.destroy();
                activity.facebookAdViewSecond = null;
            }
            // A view that already has a parent makes addView throw. The catch ignores it.
            activity.adContainer.addView(activity.appnextBannerView);
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void onError (AppnextError error) {
        super.onError(error);
    }

    @Override
    public void adImpression () {
        super.adImpression();
    }

    @Override
    public void onAdClicked () {
        super.onAdClicked();
    }
}
