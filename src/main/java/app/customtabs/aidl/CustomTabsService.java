/*
 * Declares two calls a client can make on a remote custom tabs service, and a client-side proxy
 * that carries them over a Binder. Each proxy method writes the interface token and its argument
 * into a fresh Parcel and sends it with a fixed transaction code. It then rethrows any exception
 * reported in the reply and reads an int, where nonzero means true. Both parcels are recycled in a
 * finally block, whether the call succeeds or throws.
 */
package app.customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the custom tabs service.
 */
public interface CustomTabsService extends IInterface
{
    /**
     * Sends the callback's binder to the service so the service can call back into this process;
     * the result is the service's boolean answer.
     */
    boolean newSession( SessionCallback callback ) throws RemoteException;
    /**
     * Passes the flags through unchanged as a long, and returns the service's boolean answer.
     */
    boolean warmup( long flags ) throws RemoteException;

    /**
     * Holds the proxy that turns each interface call into a Binder transaction.
     */
    abstract class CustomTabsServiceStub extends Binder implements CustomTabsService
    {
        /**
         * A transact flag of 0 makes the call blocking: the caller waits until the reply parcel is
         * filled.
         */
        public static final int flagDefault = 0;

        public static class CustomTabsServiceProxy implements CustomTabsService
        {
            /**
             * The remote service's binder. Every transaction goes through it, and asBinder hands
             * it back.
             */
            public IBinder remote;

            public CustomTabsServiceProxy( IBinder remote )
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public boolean newSession( SessionCallback callback ) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    // The service checks this token before it reads the arguments, so the string
                    // must match the interface descriptor on the service side.
                    data.writeInterfaceToken( "android.support.customtabs.ICustomTabsService" );
                    // The cast requires the callback to be a SessionCallback.CallbackBinder, or it
                    // throws ClassCastException before anything is sent.
                    data.writeStrongBinder( (SessionCallback.CallbackBinder) callback );

                    // The service dispatches on this code, so it has to match the code the service
                    // uses for newSession.
                    remote.transact( 3, data, reply, flagDefault );

                    // The reply begins with an exception header, so it must be read before the
                    // result int; a remote failure is rethrown here.
                    reply.readException();
                    return 0 != reply.readInt();
                }
                finally
                {
                    // Runs after the return value has been read or an exception has been raised,
                    // so neither parcel is recycled while still in use.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup( long flags ) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken( "android.support.customtabs.ICustomTabsService" );
                    data.writeLong( flags );

                    // Same pattern as newSession, but with the code the service uses for warmup.
                    remote.transact( 2, data, reply, flagDefault );

                    reply.readException();
                    return 0 != reply.readInt();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
