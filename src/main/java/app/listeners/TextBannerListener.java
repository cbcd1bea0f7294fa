/*
 * Connects the ad SDK's banner callbacks to one Ygfg screen. The screen and its banner FrameLayout
 * are kept at construction. A successful load reveals the screen's bannerLayout, and a failed one
 * empties the container.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import brivonex.downloadapkpur.Ygfg;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Shows or clears the Ygfg banner area depending on how a banner load ends; the other callbacks
 * are left empty.
 */
public class TextBannerListener implements BannerListener {
    /**
     * Kept for its bannerLayout field and for runOnUiThread, which moves the failure handling onto
     * the main thread.
     */
    public final Ygfg activity;
    public final FrameLayout bannerContainer;

    public TextBannerListener(Ygfg activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.bannerContainer = frameLayout;
    }

    public void onBannerAdLeftApplication() {
    }

    public void onBannerAdScreenDismissed() {
    }

    public void onBannerAdScreenPresented() {
    }

    public void onBannerAdClicked() {
    }

    /**
     * Views may only be changed on the UI thread, so the removal is posted there; a failed load
     * leaves the container empty.
     */
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                TextBannerListener.this.bannerContainer.removeAllViews();
            }
        });
    }

    /**
     * Shows activity.bannerLayout, not bannerContainer; AdsTest expects that layout to be the
     * container's first child.
     */
    public void onBannerAdLoaded() {
        this.activity.bannerLayout.setVisibility(View.VISIBLE);
    }
}
