package app.ads;

import com.google.android.gms.ads.AdListener;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Attached to GridListActivity.adBanner. onAdFailedToLoad builds a replacement Facebook banner in
 * topAdView, and onAdLoaded shows adBanner in place of the current banner.
 */
public class GridListAdStateListener extends AdListener {
    public final GridListActivity activity;

    public GridListAdStateListener(GridListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        // When adsEnabled is true, nothing is built or swapped.
        if (activity.adsEnabled) {
            return;
        }
        // Fall back to a Facebook banner
        if (activity.topAdView != null) {
            // Parked so GridListAdListener.onAdLoaded can remove and destroy it after the new
            // banner loads.
            if (activity.bottomAdView == null) {
                activity.bottomAdView = activity.topAdView;
            } else {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.topAdView.destroy();
            }
        }
        activity.topAdView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_main), AdSize.BANNER_HEIGHT_50);
        activity.topAdView.setAdListener(new GridListAdListener(activity));
        activity.topAdView.loadAd();
    }

    @Override
    public void onAdLoaded() {
        if (activity.adsEnabled) {
            return;
        }
        // Set first, so a later-loading banner listener removes adBanner.
        activity.adsLoaded = true;
        // topAdView takes precedence over topBannerView. Only one flag is cleared.
        if (activity.initialized) {
            if (activity.adContainer.indexOfChild(activity.topAdView) > -1) {
                activity.adContainer.removeView(activity.topAdView);
            }
            activity.initialized = false;
        } else if (activity.consentChecked) {
            if (activity.adContainer.indexOfChild(activity.topBannerView) > -1) {
                activity.adContainer.removeView(activity.topBannerView);
            }
            activity.consentChecked = false;
        }
        // The check keeps adBanner from being added twice, which would throw.
        if (activity.adContainer.indexOfChild(activity.adBanner) == -1) {
            activity.adContainer.addView(activity.adBanner);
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
