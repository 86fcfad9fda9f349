package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.vallator.tamiloldsongs.activities.GridListActivity;

/**
 * Shows the Appnext topBannerView in GridListActivity.adContainer once it loads. It replaces
 * adBanner (adsLoaded) or topAdView (initialized).
 */
public class GridListBannerListener extends BannerListener {
    public final GridListActivity activity;

    public GridListBannerListener(GridListActivity activity) { this.activity = activity; }

    @Override
    public void onAdLoaded(String bannerID, AppnextAdCreativeType creativeType) {
        super.onAdLoaded(bannerID, creativeType);
        // When adsEnabled is true nothing is attached and no flags change.
        if (activity.adsEnabled) {
            return;
        }
        // Set outside the try, so it stays true even if the swap fails.
        activity.consentChecked = true;
        try {
            if (activity.adsLoaded) {
                if (activity.adContainer.indexOfChild(activity.adBanner) > -1) {
                    activity.adContainer.removeView(activity.adBanner);
                }
                activity.adsLoaded = false;
            } else if (activity.initialized) {
                if (activity.adContainer.indexOfChild(activity.topAdView) > -1) {
                    activity.adContainer.removeView(activity.topAdView);
                }
                activity.initialized = false;
            }
            // bottomBannerView is the view parked by GridListAdListener.onError. It is removed and
            // destroyed now.
            if (activity.bottomBannerView != null) {
                if (activity.adContainer.indexOfChild(activity.bottomBannerView) > -1) {
                    activity.adContainer.removeView(activity.bottomBannerView);
                }
                activity.bottomBannerView.destroy();
                activity.bottomBannerView = null;
            }
            // A Facebook view parked for a replacement that has since failed still shows; remove
            // and destroy it too.
            if (activity.bottomAdView != null) {
                if (activity.adContainer.indexOfChild(activity.bottomAdView) > -1) {
                    activity.adContainer.removeView(activity.bottomAdView);
                }
                activity.bottomAdView.destroy();
                activity.bottomAdView = null;
            }
            // A view that already has a parent makes addView throw. The catch ignores it.
            activity.adContainer.addView(activity.topBannerView);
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
