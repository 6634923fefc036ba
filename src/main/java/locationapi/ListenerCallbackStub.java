package locationapi;

import android.os.Parcel;

import location.internal.BinderStub;

/**
 * Incoming side of a PendingIntent registration's callback. It handles no codes.
 */
public abstract class ListenerCallbackStub extends BinderStub {
    public ListenerCallbackStub() {
        super("com.google.android.gms.location.IPendingIntentCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
