// Stand-in for the IronSource ads SDK, an ad service not rebuilt here: no ad is fetched or shown.
// A banner is an empty view that reports itself loaded; a loaded interstitial opens and closes at
// once when shown, and the next must be loaded again. A destroyed banner leaves its container and
// drops its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT { BANNER, INTERSTITIAL }

    private static InterstitialListener interstitialListener;
    private static boolean interstitialLoaded;

    /**
     * Does nothing, whereas the SDK starts its ad units here.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        // Reports the banner as loaded at once, where the SDK fetches an ad first and may report a
        // failure.
        banner.bannerListener.onBannerAdLoaded();
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.bannerListener = null;
        if (banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialLoaded = true;
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialLoaded)
            return;
        interstitialLoaded = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdClosed();
    }
}
