package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.vallator.tamiloldsongs.activities.RecentActivity;

/**
 * Shows the Appnext banner in RecentActivity.adContainer once it loads. It removes whichever
 * banner the flags say is current: adMobShown means adView is shown, facebookShown means
 * facebookAdView is shown.
 */
public class RecentBannerListener extends BannerListener {
    public final RecentActivity activity;

    public RecentBannerListener(RecentActivity activity) { this.activity = activity; }

    @Override
    public void onAdLoaded(String bannerID, AppnextAdCreativeType creativeType) {
        super.onAdLoaded(bannerID, creativeType);
        // While paused the loaded banner is never attached and no flags change.
        if (activity.isPaused) {
            return;
        }
        // Set before the try, so appnextShown stays true even if the view swap below throws.
        activity.appnextShown = true;
        try {
            // Replace whichever banner is currently shown with the Appnext banner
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
            // Drops the earlier Appnext view so only the newly loaded one stays in the container.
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
            // addView throws if the banner already has a parent. Any exception ends the method
            // silently.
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
