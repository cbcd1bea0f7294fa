/*
 * Interstitial callbacks for the dsfsdfvsd screen. Every event but the close is ignored, and the
 * close chains straight into a fresh load, so an ad is at hand when the shared step count next
 * calls for one.
 */
package app.listeners;

import brivonex.downloadapkpur.dsfsdfvsd;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class OnboardingInterstitialListener implements InterstitialListener {
    public void onInterstitialAdClicked() {
    }

    public void onInterstitialAdReady() {
    }

    public OnboardingInterstitialListener(dsfsdfvsd activity) {
    }

    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    public void onInterstitialAdOpened() {
    }

    /**
     * Starts loading the next interstitial as soon as one closes. Nothing here retries a failed
     * load.
     */
    public void onInterstitialAdClosed() {
        // The call is static and takes no screen, so the ad it loads is not bound to this
        // listener's screen.
        IronSource.loadInterstitial();
    }

    public void onInterstitialAdShowSucceeded() {
    }

    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }
}
