/*
 * Robolectric tests of the onboarding screen dsfsdfvsd, each opened through Screens.open after the
 * launch screen. One test pages through sdcsd.apkIntroTexts with the next button, checks the
 * highlighted dot on every page, and expects the last click to start Aidse. The other tests turn
 * the pager to page index 2, where a rate dialog shows. They check its star rule, the store link,
 * the web fallback, and the "rate" preference that keeps the dialog from showing again.
 */
package brivonex.downloadapkpur;

import static brivonex.downloadapkpur.Screens.open;
import static brivonex.downloadapkpur.Screens.started;
import static brivonex.downloadapkpur.Screens.startedScreen;
import static brivonex.downloadapkpur.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.RateButtonListener;
import app.listeners.RateDialogListener;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest
{
    /**
     * Market link that a high enough rating, or RateButtonListener on its own, is expected to
     * open.
     */
    static final String STORE = "market://details?id=brivonex.downloadapkpur";

    @Test
    public void onboardingPagesThroughTheIntroTextsToTheQuiz() {
        dsfsdfvsd onboarding = open(dsfsdfvsd.class);
        int pages = sdcsd.apkIntroTexts.length;
        // The adapter and the dot row are both sized from the same text array, so there is one
        // page and one dot per text.
        assertEquals(pages, onboarding.pager.getAdapter().getCount());
        assertEquals(pages, onboarding.pointLayout.getChildCount());
        assertEquals(sdcsd.apkIntroTexts[0], ((TextView) onboarding.pager.getChildAt(0)).getText().toString());
        assertCurrentDot(onboarding, 0);

        // The pager opens at page 0, so the loop starts at 1. With three texts, two clicks reach
        // page 2, and the button then reads Finish.
        for (int page = 1; page < pages; page++) {
            onboarding.nextButton.performClick();
            assertEquals(page, onboarding.pager.getCurrentItem());
            assertCurrentDot(onboarding, page);
        }
        assertEquals("Finish", onboarding.nextButton.getText().toString());

        // On the last page the click starts the quiz screen instead of turning the page.
        onboarding.nextButton.performClick();
        assertEquals(Aidse.class.getName(), startedScreen(onboarding));
    }

    static void assertCurrentDot(dsfsdfvsd onboarding, int current) {
        for (int i = 0; i < onboarding.pointLayout.getChildCount(); i++) {
            // Exactly one dot, the current one, uses main1, and every other dot must use main0.
            // The message names the dot that differs.
            int colour = ContextCompat.getColor(onboarding, i == current ? R.color.main1 : R.color.main0);
            assertEquals("dot " + i, colour, ((TextView) onboarding.pointLayout.getChildAt(i)).getCurrentTextColor());
        }
    }

    /** Opens the onboarding screen and turns to page index 2, where the rate dialog shows. */
    static Dialog rateDialog(dsfsdfvsd onboarding) {
        onboarding.pager.setCurrentItem(2);
        // Turning the page created and showed the dialog, so the latest dialog Robolectric
        // recorded is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogAsksForStarsThenOpensTheStoreOnce() {
        dsfsdfvsd onboarding = open(dsfsdfvsd.class);
        Dialog dialog = rateDialog(onboarding);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Rate US", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        Button rate = dialog.findViewById(R.id.button);

        // With no stars set, the click only shows a toast: the dialog stays open and rate stays
        // false.
        rate.performClick();
        assertEquals("Please give us an overall rating first!", toast());
        assertTrue(dialog.isShowing());
        assertFalse(onboarding.prefs.getBoolean("rate", false));

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        // A 5-star rating opens the store at STORE, closes the dialog and saves rate as true.
        rate.performClick();
        assertEquals(STORE, started(onboarding).getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(onboarding.prefs.getBoolean("rate", false));

        // Once rated, page 2 offers no dialog again.
        onboarding.pager.setCurrentItem(0);
        onboarding.pager.setCurrentItem(2);
        // No new dialog was recorded, so the saved flag kept page 2 from showing one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lowRatingThanksWithoutTheStore() {
        dsfsdfvsd onboarding = open(dsfsdfvsd.class);
        Dialog dialog = rateDialog(onboarding);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        dialog.findViewById(R.id.button).performClick();

        // A 3-star rating ends differently from the 4 and 5 stars used in the other tests: a
        // thanks toast and no store, yet rate is still saved.
        assertEquals("Thanks for rating us!", toast());
        assertNull(shadowOf(onboarding).getNextStartedActivity());
        assertFalse(dialog.isShowing());
        assertTrue(onboarding.prefs.getBoolean("rate", false));
    }

    @Test
    public void storeFallsBackToTheWebPageWhenNoAppTakesMarketLinks() {
        dsfsdfvsd onboarding = open(dsfsdfvsd.class);
        Dialog dialog = rateDialog(onboarding);
        // checkActivities makes startActivity fail for intents that no activity resolves. The
        // market link then has no handler, and only the https page, given a browser ResolveInfo
        // below, can open.
        shadowOf(onboarding.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=brivonex.downloadapkpur"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(onboarding.getPackageManager()).addResolveInfoForIntent(web, browser);

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        dialog.findViewById(R.id.button).performClick();
        assertEquals(web.getData(), started(onboarding).getData());
    }

    @Test
    public void otherModesHandlersCheckStarsOrGoStraightToTheStore() {
        dsfsdfvsd onboarding = open(dsfsdfvsd.class);
        Dialog dialog = rateDialog(onboarding);

        // Called directly with a null view while the bar is still at zero stars, so it shows the
        // toast and keeps the dialog open.
        new RateDialogListener(onboarding, dialog.findViewById(R.id.ratingBar), dialog).onClick(null);
        assertEquals("Please give us an overall rating first!", toast());
        assertTrue(dialog.isShowing());

        // This handler opens the store without reading any rating.
        new RateButtonListener(onboarding, dialog).onClick(null);
        assertEquals(STORE, started(onboarding).getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(onboarding.prefs.getBoolean("rate", false));
    }
}
