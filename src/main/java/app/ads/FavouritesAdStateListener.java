package app.ads;

import com.google.android.gms.ads.AdListener;
import com.vallator.tamiloldsongs.R;
import com.vallator.tamiloldsongs.activities.FavouritesActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * Attached to FavouritesActivity.adView. onAdFailedToLoad builds a replacement Facebook banner,
 * and onAdLoaded shows adView in place of the current banner.
 */
public class FavouritesAdStateListener extends AdListener {
    public final FavouritesActivity activity;

    public FavouritesAdStateListener(FavouritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        if (activity.isPaused) {
            return;
        }
        // Parked so FavouritesAdListener.onAdLoaded can remove and destroy it once the new
        // Facebook banner loads.
        if (activity.facebookAdView != null) {
            if (activity.facebookAdViewSecond == null) {
                activity.facebookAdViewSecond = activity.facebookAdView;
            } else {
                // A view is parked already and still shows; this one never did, so it goes.
                activity.facebookAdView.destroy();
            }
        }
        activity.facebookAdView = new AdView(activity, activity.getString(R.string.audience_banner_ad_unit_id_fav), AdSize.BANNER_HEIGHT_50);
        activity.facebookAdView.setAdListener(new FavouritesAdListener(activity));
        activity.facebookAdView.loadAd();
    }

    @Override
    public void onAdLoaded() {
        if (activity.isPaused) {
            return;
        }
        // Set first, so a later-loading banner listener removes adView instead of the other
        // banners.
        activity.adMobShown = true;
        // Only one of facebookShown and appnextShown is acted on. The Facebook banner takes precedence.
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
