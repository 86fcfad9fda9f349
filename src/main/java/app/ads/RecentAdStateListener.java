/*
 * Drives RecentActivity's AdMob banner adView through adMobShown, facebookShown and appnextShown,
 * flags it shares with RecentFacebookAdListener and RecentBannerListener. A failed load starts a
 * new Facebook banner with RecentFacebookAdListener. A successful load marks adView as current and
 * removes one other banner. Nothing happens while isPaused is set.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.RecentActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Attached to RecentActivity.adView. onAdFailedToLoad builds a replacement Facebook banner, and
 * onAdLoaded puts adView into adContainer in place of the current banner.
 */
public class RecentAdStateListener extends AdListener {
    public final RecentActivity activity;

    public RecentAdStateListener(RecentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        if (activity.isPaused) {
            return;
        }
        // Fall back to a Facebook banner
        if (activity.facebookAdView != null) {
            // Only one view is parked at a time; RecentBannerListener removes and destroys it when
            // an Appnext banner loads.
            if (activity.facebookAdViewSecond == null) {
                activity.facebookAdViewSecond = activity.facebookAdView;
            } else {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.facebookAdView.destroy();
            }
        }
        activity.facebookAdView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_recent), AdSize.BANNER_HEIGHT_50);
        activity.facebookAdView.setAdListener(new RecentFacebookAdListener(activity));
        activity.facebookAdView.loadAd();
    }

    @Override
    public void onAdLoaded() {
        if (activity.isPaused) {
            return;
        }
        // Set before the swap, so a banner that loads later sees adMobShown and removes adView.
        activity.adMobShown = true;
        // If both flags were set, appnextShown stays true and its view stays attached.
        if (activity.facebookShown) {
            if (activity.adContainer.indexOfChild(activity.facebookAdView) > -1) {
                activity.adContainer.removeView(activity.facebookAdView);
            }
            activity.facebookShown = false;
        } else if (activity.appnextShown) {
            if (activity.adContainer.indexOfChild(activity.appnextBannerView) > -1) {
                activity.adContainer.removeView(activity.appnextBannerView);
            }
            activity.appnextShown = false;
        }
        // addView is skipped when adView is already a child, as on a repeated load.
        if (activity.adContainer.indexOfChild(activity.adView) == -1) {
            activity.adContainer.addView(activity.adView);
        }
    }

    @Override
    public void onAdClosed() { }

    @Override
    public void onAdLeftApplication() { }

    @Override
    public void onAdOpened() { }

    @Override
    public void onAdClicked() { }
}
