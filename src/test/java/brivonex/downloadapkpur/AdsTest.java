/*
 * Checks the ad wiring of every screen under Robolectric. Each screen except the launch screen
 * puts an SDK banner into its bannerContainer, and that screen's listener reveals the banner on
 * load or clears the container on failure. Destroying a screen detaches its banner. The shared
 * AdCounter decides which submit opens an interstitial, and the screen's listener loads the next
 * one after a close.
 */
package brivonex.downloadapkpur;

import static brivonex.downloadapkpur.Screens.open;
import static brivonex.downloadapkpur.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.listeners.ListingBannerListener;
import app.listeners.OnboardingBannerListener;
import app.listeners.PermissionBannerListener;
import app.listeners.QuizBannerListener;
import app.listeners.QuizInterstitialListener;
import app.listeners.ResultBannerListener;
import app.listeners.TermsBannerListener;
import app.listeners.TextBannerListener;
import core.common.data.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
    /**
     * The banner sits in the screen's container; its listener shows it when loaded and clears the
     * container when loading fails.
     */
    static void assertBanner(Activity screen, IronSourceBannerLayout banner, Function<FrameLayout, BannerListener> listener) {
        FrameLayout container = screen.findViewById(R.id.bannerContainer);
        BannerListener failing = listener.apply(container);
        assertSame(banner, container.getChildAt(0));
        // Hidden first, so the VISIBLE check below can only pass if the load callback really shows
        // the banner again.
        banner.setVisibility(View.GONE);
        IronSource.loadBanner(banner, "DefaultBanner");
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A null error is enough because the listeners never read it; the removal goes through
        // runOnUiThread, which runs at once when called on the main thread, as here.
        failing.onBannerAdLoadFailed(null);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void everyScreenButTheLaunchScreenShowsABanner() {
        dvsdfvdf terms = open(dvsdfvdf.class);
        assertBanner(terms, terms.banner, container -> new TermsBannerListener(terms, container));

        dsfsdfvsd onboarding = open(dsfsdfvsd.class);
        assertBanner(onboarding, onboarding.banner, container -> new OnboardingBannerListener(onboarding, container));

        Aidse quiz = open(Aidse.class);
        assertBanner(quiz, quiz.bannerLayout, container -> new QuizBannerListener(quiz, container));

        Ygfg texts = open(Ygfg.class);
        assertBanner(texts, texts.bannerLayout, container -> new TextBannerListener(texts, container));

        dvdfsvdsf permission = open(dvdfsvdsf.class);
        assertBanner(permission, permission.banner, container -> new PermissionBannerListener(permission, container));

        List_activity list = open(List_activity.class);
        assertBanner(list, list.bannerLayout, container -> new ListingBannerListener(list, container));

        // Fers builds its message from the static List_activity.selectedName, so the name is set
        // before that screen opens.
        List_activity.selectedName = "Anna";
        Fers result = open(Fers.class);
        assertBanner(result, result.bannerLayout, container -> new ResultBannerListener(result, container));
    }

    @Test
    public void leavingAScreenWithBackDestroysItsBanner() {
        List_activity.selectedName = "Anna";
        for (Class<? extends Activity> screen : List.of(dvsdfvdf.class, dsfsdfvsd.class, Aidse.class, Ygfg.class,
                dvdfsvdsf.class, List_activity.class, Fers.class)) {
            ActivityController<? extends Activity> controller = launch(screen);
            View banner = ((FrameLayout) controller.get().findViewById(R.id.bannerContainer)).getChildAt(0);
            // Walks the lifecycle down to destroy; a null parent afterwards shows the screen
            // detached its banner during that teardown.
            controller.pause().stop().destroy();
            // The screen's class name is the failure message, so a failing screen is named in the
            // report.
            assertNull(screen.getSimpleName(), banner.getParent());
        }
    }

    @Test
    public void interstitialShowsOnEveryFourthStepAndTheNextIsLoaded() {
        Aidse quiz = open(Aidse.class);
        QuizInterstitialListener screenListener = new QuizInterstitialListener(quiz);
        // A one-element array, because the anonymous listener below can only capture effectively
        // final locals but still has to change the count.
        int[] opened = {0};
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override public void onInterstitialAdOpened() { opened[0]++; }
            // Forwards the close to the screen's listener, so counting opens does not lose the
            // reload that listener performs.
            @Override public void onInterstitialAdClosed() { screenListener.onInterstitialAdClosed(); }
        });

        AdCounter.count = 3;
        // 3 is not a multiple of 4, so this submit only raises the count to 4 and shows nothing.
        quiz.submitButton.performClick();
        assertEquals(0, opened[0]);
        assertEquals(4, AdCounter.count);

        // Now the count is 4 before the raise, so the interstitial opens and the count still goes
        // up, to 5.
        quiz.submitButton.performClick();
        assertEquals(1, opened[0]);
        assertEquals(5, AdCounter.count);

        // Only the screen's listener loads the next one after the first closed.
        AdCounter.count = 8;
        quiz.submitButton.performClick();
        // 8 is again a multiple of 4; a second open means an ad was available again after the
        // first was used.
        assertEquals(2, opened[0]);
    }
}
