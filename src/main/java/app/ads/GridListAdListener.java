package app.ads;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.GridListActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook banner listener for GridListActivity. An error falls back to an Appnext banner in
 * topBannerView, and a load swaps topAdView into adContainer.
 */
public class GridListAdListener implements AdListener {
    public final GridListActivity activity;

    public GridListAdListener(GridListActivity activity) { this.activity = activity; }

    @Override
    public void onError(Ad ad, AdError error) {
        // When adsEnabled is true, neither the fallback nor the swap happens.
        if (activity.adsEnabled) {
            return;
        }
        // Fall back to an Appnext banner when the Facebook banner fails
        if (activity.topBannerView != null) {
            // The current Appnext view is parked in bottomBannerView. GridListBannerListener
            // removes and destroys it once the new one loads.
            if (activity.bottomBannerView == null) {
                activity.bottomBannerView = activity.topBannerView;
            } else {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.topBannerView.destroy();
            }
        }
        activity.topBannerView = new BannerView(activity);
        activity.topBannerView.setPlacementId(activity.getString(R.string.appnext_banner_ad_unit_id_main));
        activity.topBannerView.setBannerSize(BannerSize.BANNER);
        activity.topBannerView.loadAd(new BannerAdRequest());
        activity.topBannerView.setBannerListener(new GridListBannerListener(activity));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.adsEnabled) {
            return;
        }
        try {
            // initialized marks topAdView as current. It stays set even if the swap throws.
            activity.initialized = true;
            // adsLoaded means adBanner is shown, and consentChecked means topBannerView is shown.
            // Only one is cleared.
            if (activity.adsLoaded) {
                if (activity.adContainer.indexOfChild(activity.adBanner) > -1) {
                    activity.adContainer.removeView(activity.adBanner);
                }
                activity.adsLoaded = false;
            } else if (activity.consentChecked) {
                if (activity.adContainer.indexOfChild(activity.topBannerView) > -1) {
                    activity.adContainer.removeView(activity.topBannerView);
                }
                activity.consentChecked = false;
            }
            // bottomAdView is the view replaced by GridListAdStateListener.onAdFailedToLoad. It is
            // destroyed only after its replacement loads.
            if (activity.bottomAdView != null) {
                if (activity.adContainer.indexOfChild(activity.bottomAdView) > -1) {
                    activity.adContainer.removeView(activity.bottomAdView);
                }
                activity.bottomAdView.destroy();
                activity.bottomAdView = null;
            }
            // Throws if topAdView already has a parent. The catch ignores it.
            activity.adContainer.addView(activity.topAdView);
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
