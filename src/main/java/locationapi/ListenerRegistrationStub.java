package locationapi;

import android.location.Location;
import android.os.Parcel;

import location.internal.BinderStub;
import location.internal.LocationListenerRegistration;
import location.internal.LocationNotifier;
import location.internal.ParcelHelper;

/**
 * Incoming side of a location listener: the service sends each Location with code 1, and it is
 * handed to the registration's listener.
 */
public abstract class ListenerRegistrationStub extends BinderStub {
    public ListenerRegistrationStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Location location = ParcelHelper.readParcelable(data, Location.CREATOR);
        ((LocationListenerRegistration) this).listenerHolder.notifyListener(new LocationNotifier(location));
        return true;
    }
}
