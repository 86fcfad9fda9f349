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
 * appnextBannerView, and a load swaps facebookAdView into adContainer.
 */
public class GridListAdListener implements AdListener {
    public final GridListActivity activity;

    public GridListAdListener(GridListActivity activity) { this.activity = activity; }

    @Override
    public void onError(Ad ad, AdError error) {
        // When isPaused is true, neither the fallback nor the swap happens.
        if (activity.isPaused) {
            return;
        }
        // Fall back to an Appnext banner when the Facebook banner fails
        if (activity.appnextBannerView != null) {
            // The current Appnext view is parked in appnextBannerViewSecond. GridListBannerListener
            // removes and destroys it once the new one loads.
            if (activity.appnextBannerViewSecond == null) {
                activity.appnextBannerViewSecond = activity.appnextBannerView;
            } else {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.appnextBannerView.destroy();
            }
        }
        activity.appnextBannerView = new BannerView(activity);
        activity.appnextBannerView.setPlacementId(activity.getString(R.string.appnext_banner_ad_unit_id_main));
        activity.appnextBannerView.setBannerSize(BannerSize.BANNER);
        activity.appnextBannerView.loadAd(new BannerAdRequest());
        activity.appnextBannerView.setBannerListener(new GridListBannerListener(activity));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.isPaused) {
            return;
        }
        try {
            // facebookShown marks facebookAdView as current. It stays set even if the swap throws.
            activity.facebookShown = true;
            // adMobShown means adView is shown, and appnextShown means appnextBannerView is shown.
            // Only one is cleared.
            if (activity.adMobShown) {
                if (activity.adContainer.indexOfChild(activity.adView) > -1) {
                    activity.adContainer.removeView(activity.adView);
                }
                activity.adMobShown = false;
            } else if (activity.appnextShown) {
                if (activity.adContainer.indexOfChild(activity.appnextBannerView) > -1) {
                    activity.adContainer.removeView(activity.appnextBannerView);
                }
                activity.appnextShown = false;
            }
            // facebookAdViewSecond is the view replaced by GridListAdStateListener.onAdFailedToLoad. It is
            // destroyed only after its replacement loads.
            if (activity.facebookAdViewSecond != null) {
                if (activity.adContainer.indexOfChild(activity.facebookAdViewSecond) > -1) {
                    activity.adContainer.removeView(activity.facebookAdViewSecond);
                }
                activity.facebookAdViewSecond.destroy();
                activity.facebookAdViewSecond = null;
            }
            // Throws if facebookAdView already has a parent. The catch ignores it.
            activity.adContainer.addView(activity.facebookAdView);
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
