/*
 * Drives the CustomTabsService proxy into the in-process Browser binder and checks both directions
 * of the exchange. On the way out it checks what the proxy writes: the token, the transaction
 * code, and then either a long of flags or the callback binder. On the way back it checks how the
 * proxy reads the reply: the exception header first, then an int taken as the boolean result.
 */
package app.customtabs.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest
{
    /** The browser's side of the service: it checks the token, keeps the argument and answers. */
    static class Browser extends Binder
    {
        int code;
        long flags;
        IBinder callback;
        int answer = 1;
        RuntimeException refusal;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the proxy did not write this descriptor first, so a proxy
            // that skipped the token would fail here instead of passing.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            this.code = code;
            // Code 2 is warmup, which carries a long; any other code is read as newSession, which
            // carries the callback binder.
            if (code == 2)
                this.flags = data.readLong();
            else
                this.callback = data.readStrongBinder();
            // A set refusal goes back as a parcelled exception, which the proxy rethrows to its
            // caller, as the second test checks.
            if (refusal != null) {
                reply.writeException(refusal);
            } else {
                reply.writeNoException();
                // The int becomes the boolean result: 1 gives true and 0 gives false, as the two
                // tests show.
                reply.writeInt(answer);
            }
            return true;
        }
    }

    @Test
    public void proxySendsWarmupAndNewSessionToTheBrowser() throws Exception {
        Browser browser = new Browser();
        CustomTabsService service = new CustomTabsService.CustomTabsServiceStub.CustomTabsServiceProxy(browser);

        assertTrue(service.warmup(7));
        assertEquals(2, browser.code);
        assertEquals(7, browser.flags);

        SessionCallback.CallbackBinder callback = new SessionCallback.CallbackBinder() {};
        assertTrue(service.newSession(callback));
        assertEquals(3, browser.code);
        // The same instance, because a binder read back in its own process is the local object
        // itself.
        assertSame(callback, browser.callback);
    }

    @Test
    public void proxyReturnsARefusalAndRethrowsTheBrowsersException() throws Exception {
        Browser browser = new Browser();
        CustomTabsService service = new CustomTabsService.CustomTabsServiceStub.CustomTabsServiceProxy(browser);
        browser.answer = 0;
        assertFalse(service.warmup(0));

        browser.refusal = new SecurityException("not allowed");
        // SecurityException is one of the exception types a Parcel can carry, so both its type and
        // its message survive the round trip.
        SecurityException thrown = assertThrows(SecurityException.class, () -> service.newSession(new SessionCallback.CallbackBinder() {}));
        assertEquals("not allowed", thrown.getMessage());
    }
}
