/*
 * Prints rather than asserts: it launches the app's launcher activity and reports its title, its
 * button text and any toast.
 */
package brivonex.downloadapkpur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The host's part in starting the app: it finds the launcher activity that AndroidManifest.xml
 * names, starts it under Robolectric, lets its 4-second check run and prints what it shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A manifest with no launcher activity gives a null intent above, and this line then
        // throws.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 4100 ms lets the 4-second check finish with a little time to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));

        System.out.println("Started " + launcher.getSimpleName() + " (" + activity.getTitle() + ")");
        // The launcher's layout must hold a Button with id button, or this line throws.
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.button)).getText());
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
