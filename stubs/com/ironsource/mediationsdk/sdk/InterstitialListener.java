// Stand-in for the IronSource ads SDK's interstitial callbacks: an ad opening and closing.
package com.ironsource.mediationsdk.sdk;

public interface InterstitialListener {
    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
