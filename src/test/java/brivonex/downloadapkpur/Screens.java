/*
 * Static helpers the Robolectric tests share: opening a screen, replaying a leave-and-return,
 * reading the intent a screen started, opening that intent's screen, advancing the main looper
 * clock and reading the last toast.
 */
package brivonex.downloadapkpur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Test helpers: screens are opened as the app opens them, after the launch screen has filled the
 * shared ad id lists.
 */
final class Screens
{
    static <T extends Activity> T open(Class<T> screen) {
        return launch(screen).get();
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> screen) {
        Robolectric.buildActivity(sdcsd.class).setup();
        // setup() runs the activity through create, start and resume, so the returned screen is
        // visible and its views are laid out.
        return Robolectric.buildActivity(screen).setup();
    }

    /** The user leaves the screen and comes back to it. */
    static void comeBack(ActivityController<?> screen) {
        // This is Android's order when a screen returns from the background, so the screen's
        // restart and resume code runs again.
        screen.pause().stop().restart().resume();
    }

    /** The intent that the screen started last, or fails when it started none. */
    static Intent started(Activity from) {
        // Reading removes the intent from Robolectric's queue, so each start can be read only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null)
            throw new AssertionError("no screen was started");
        return next;
    }

    /** Opens the screen that from started last, with its intent. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = started(from);
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static String startedScreen(Activity from) {
        return started(from).getComponent().getClassName();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward, running any tasks posted to come due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }
}
