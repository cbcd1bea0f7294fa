/*
 * Lets one object serve both as the session callback and as its own Binder, so no separate proxy
 * sits between the callback and what goes into the parcel.
 */
package app.customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of a custom tabs session's callback, handed to CustomTabsService.newSession.
 */
public interface SessionCallback extends IInterface
{
    /**
     * Stub half of the interface: the local binder that newSession writes into the parcel.
     */
    abstract class CallbackBinder extends Binder implements SessionCallback
    {
        @Override
        public IBinder asBinder()
        {
            // Handing back the object itself means a receiver in the same process reads back the
            // very instance that was sent, as CustomTabsServiceTest checks with assertSame.
            return this;
        }
    }
}
