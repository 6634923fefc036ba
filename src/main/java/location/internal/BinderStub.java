/*
 * Service-side binder base. onTransact checks the interface token for call codes and then hands
 * the call to dispatchTransaction, which subclasses override.
 */
package location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Subclasses handle their own transaction codes
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. Higher system codes go to Binder.onTransact,
        // and dispatchTransaction runs only when that declines.
        if (code <= 16777215) {
            // enforceInterface throws if the caller's parcel does not start with this stub's
            // descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        } else {
            handled = super.onTransact(code, data, reply, flags);
        }
        return handled ? true : dispatchTransaction(code, data, reply, flags);
    }
}
