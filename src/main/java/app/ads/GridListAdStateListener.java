package app.ads;

import com.google.android.gms.ads.AdListener;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Attached to GridListActivity.adView. onAdFailedToLoad builds a replacement Facebook banner in
 * facebookAdView, and onAdLoaded shows adView in place of the current banner.
 */
public class GridListAdStateListener extends AdListener {
    public final GridListActivity activity;

    public GridListAdStateListener(GridListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        // When isPaused is true, nothing is built or swapped.
        if (activity.isPaused) {
            return;
        }
        // Fall back to a Facebook banner
        if (activity.facebookAdView != null) {
            // Parked so GridListAdListener.onAdLoaded can remove and destroy it after the new
            // banner loads.
            if (activity.facebookAdViewSecond == null) {
                activity.facebookAdViewSecond = activity.facebookAdView;
            } else {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.facebookAdView.destroy();
            }
        }
        activity.facebookAdView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_main), AdSize.BANNER_HEIGHT_50);
        activity.facebookAdView.setAdListener(new GridListAdListener(activity));
        activity.facebookAdView.loadAd();
    }

    @Override
    public void onAdLoaded() {
        if (activity.isPaused) {
            return;
        }
        // Set first, so a later-loading banner listener removes adView.
        activity.adMobShown = true;
        // facebookAdView takes precedence over appnextBannerView. Only one flag is cleared.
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
        // The check keeps adView from being added twice, which would throw.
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
