package app.listeners;

import android.widget.FrameLayout;

import brivonex.downloadapkpur.Ygfg;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Shows or clears the Ygfg banner area depending on how a banner load ends; the other callbacks
 * are left empty.
 */
public class TertiaryBannerListener implements BannerListener {
    public final Ygfg activity;
    public final FrameLayout bannerContainer;

    public TertiaryBannerListener(Ygfg ygfg, FrameLayout frameLayout) {
        this.activity = ygfg;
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
                TertiaryBannerListener.this.bannerContainer.removeAllViews();
            }
        });
    }

    public void onBannerAdLoaded() {
        // 0 is View.VISIBLE.
        this.activity.bannerLayout.setVisibility(0);
    }
}
