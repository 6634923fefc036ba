package locationapi;

import android.os.Parcel;

import location.internal.BinderStub;

/**
 * Incoming side of a location callback, removed through requestLocationUpdatesWithIntent. It
 * handles no codes.
 */
public abstract class CallbackAdapterStub extends BinderStub {
    public CallbackAdapterStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
