/*
 * Notifier carrying one Location, which notifyListener hands to a LocationUpdateListener. The
 * argument must be one, or the cast fails, and a failed notification is ignored.
 */
package location.internal;

import android.location.Location;

import apicore.ListenerHolder;
import locationapi.LocationUpdateListener;

public final class LocationNotifier implements ListenerHolder.Notifier {
    public final Location location;

    public LocationNotifier(Location location) {
        this.location = location;
    }

    @Override
    public final void onNotifyFailed() {

    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationUpdateListener) obj).onLocationChanged(this.location);
    }
}
