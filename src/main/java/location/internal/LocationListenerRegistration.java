/*
 * Registration object wrapping one listener holder; FusedLocationClientImpl creates one per
 * listener key and reuses it for repeat requests.
 */
package location.internal;

import apicore.ListenerHolder;
import locationapi.ListenerRegistrationStub;
import locationapi.LocationUpdateListener;

public final class LocationListenerRegistration extends ListenerRegistrationStub {
    public final ListenerHolder<LocationUpdateListener> listenerHolder;

    public LocationListenerRegistration(ListenerHolder<LocationUpdateListener> holder) {
        listenerHolder = holder;
    }
}
