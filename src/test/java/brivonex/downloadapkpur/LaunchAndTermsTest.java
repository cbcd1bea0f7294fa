/*
 * Covers the first two screens. The launch screen hides its button until a delayed network check
 * has run, then offers start or a retry. The terms screen opens its policy link in a browser and
 * moves on to onboarding only once the agreement box is ticked.
 */
package brivonex.downloadapkpur;

import static brivonex.downloadapkpur.Screens.idle;
import static brivonex.downloadapkpur.Screens.open;
import static brivonex.downloadapkpur.Screens.started;
import static brivonex.downloadapkpur.Screens.startedScreen;
import static brivonex.downloadapkpur.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndTermsTest
{
    @Test
    public void launchScreenStartsTheTermsScreenWhenConnected() {
        sdcsd launch = Robolectric.buildActivity(sdcsd.class).setup().get();
        // Hidden until the delayed check has run.
        assertEquals(View.GONE, launch.actionButton.getVisibility());

        idle(4000);
        assertEquals(View.VISIBLE, launch.actionButton.getVisibility());
        assertEquals("start", launch.actionButton.getText().toString());

        launch.actionButton.performClick();
        assertEquals(dvsdfvdf.class.getName(), startedScreen(launch));
    }

    @Test
    public void launchScreenWithoutNetworkRetries() {
        ActivityController<sdcsd> controller = Robolectric.buildActivity(sdcsd.class).setup();
        sdcsd launch = controller.get();
        // Clearing the active network makes the delayed check find no connection; this has to
        // happen before idle(4000) lets that check run.
        shadowOf(launch.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        idle(4000);
        assertEquals("try again", launch.actionButton.getText().toString());
        assertEquals("You ARE NOT connected!", toast());

        // A tap in the failed state must not move on to another screen.
        launch.actionButton.performClick();
        idle(0);
        assertNull(shadowOf(launch).getNextStartedActivity());
        // The screen is created anew and waits for its check again.
        assertNotSame(launch, controller.get());
        assertEquals(View.GONE, controller.get().actionButton.getVisibility());
    }

    @Test
    public void termsScreenNeedsTheAgreementBeforeOnboarding() {
        dvsdfvdf terms = open(dvsdfvdf.class);
        assertEquals("Terms and privacy policy", terms.linkView.getText().toString());

        terms.linkView.performClick();
        Intent link = started(terms);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The target comes from the string resource named link, so the test compares against that
        // resource and not a fixed address.
        assertEquals(terms.getString(R.string.link), link.getDataString());

        terms.continueButton.performClick();
        // Without the tick the screen only shows a toast and stays put.
        assertEquals("Please first agree to Terms and privacy policy!", toast());
        assertNull(shadowOf(terms).getNextStartedActivity());

        terms.agreeBox.setChecked(true);
        terms.continueButton.performClick();
        // With the box checked, the same tap moves on to dsfsdfvsd.
        assertEquals(dsfsdfvsd.class.getName(), startedScreen(terms));
    }
}
