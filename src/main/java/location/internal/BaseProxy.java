/*
 * Client-side base for binder proxies. obtainParcel starts each request with the interface token,
 * and transact sends it and rethrows any exception the remote side wrote into the reply.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public BaseProxy(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final void transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when the call throws, so a parcel passed to transact
            // must not be touched afterwards.
            parcel.recycle();
            reply.recycle();
        }
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
