/*
 * Handles FavouritesActivity's Facebook banner, keeping all state in activity fields that
 * FavouritesAdStateListener and FavouritesBannerListener also read and write. A failure starts an
 * Appnext banner, whose load FavouritesBannerListener handles. A load takes down the banner that
 * adMobShown or appnextShown marks, destroys a parked Facebook view and attaches facebookAdView.
 * Both callbacks return at once while isPaused is set.
 */
package app.ads;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.FavouritesActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FavouritesAdListener implements AdListener {
    public final FavouritesActivity activity;

    public FavouritesAdListener(FavouritesActivity activity) { this.activity = activity; }

    @Override
    public void onError(Ad ad, AdError error) {
        // Returning here leaves every field as it was, so a banner that errors while paused gets
        // no fallback.
        if (activity.isPaused) {
            return;
        }
        // Fall back to an Appnext banner when the Facebook banner fails
        if (activity.appnextBannerView != null) {
            // The current Appnext view is parked rather than destroyed, since it may still be on
            // screen; FavouritesBannerListener removes and destroys it once the new one loads.
            if (activity.appnextBannerViewSecond == null) {
                activity.appnextBannerViewSecond = activity.appnextBannerView;
            } else {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.appnextBannerView.destroy();
            }
        }
        activity.appnextBannerView = new BannerView(activity);
        activity.appnextBannerView.setPlacementId(activity.getString(R.string.appnext_banner_ad_unit_id_fav));
        activity.appnextBannerView.setBannerSize(BannerSize.BANNER);
        activity.appnextBannerView.loadAd(new BannerAdRequest());
        // The listener handles the new view's load through the same adMobShown / appnextShown /
        // facebookShown flags.
        activity.appnextBannerView.setBannerListener(new FavouritesBannerListener(activity));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.isPaused) {
            return;
        }
        try {
            activity.facebookShown = true;
            // Only one flag is handled, and adView takes precedence; the indexOfChild check calls
            // removeView only for a view that is in adContainer.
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
            // facebookAdViewSecond holds the view replaced by
            // FavouritesAdStateListener.onAdFailedToLoad. It is destroyed only after its replacement
            // has loaded.
            if (activity.facebookAdViewSecond != null) {
                if (activity.adContainer.indexOfChild(activity.facebookAdViewSecond) > -1) {
                    activity.adContainer.removeView(activity.facebookAdViewSecond);
                }
                activity.facebookAdViewSecond.destroy();
                activity.facebookAdViewSecond = null;
            }
            // If facebookAdView already has a parent this throws, and the catch returns with
            // facebookShown already true.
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
