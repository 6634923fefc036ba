/*
 * Client-side bookkeeping for location updates on top of a connected location service.
 * requestLocationUpdates keeps one registration per listener key and sends it to the service.
 * removeAllUpdates sends a request for each stored registration or callback and then empties the
 * three maps. disableMockMode turns mock mode off only when this object has it recorded as on.
 * Each map is guarded by its own lock, and service calls go through serviceProvider, whose
 * checkConnected runs first on the request and mock-mode paths.
 */
package location.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzo;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

import apicore.ListenerHolder;
import locationapi.LocationUpdateListener;

public final class FusedLocationClientImpl {
    public final Context context;
    public final ServiceProvider<GoogleLocationManagerService> serviceProvider;

    /**
     * Keyed by listener key, so one listener maps to one registration however often it is
     * requested.
     */
    public final Map<ListenerHolder.ListenerKey<LocationUpdateListener>, LocationListenerRegistration> locationListeners = new HashMap<>();

    public final Map<ListenerHolder.ListenerKey<Object>, LocationCallbackAdapter> locationCallbacks = new HashMap<>();

    /**
     * Cleared through requestLocationUpdates with a zzbf request, while locationCallbacks entries
     * go through requestLocationUpdatesWithIntent.
     */
    public final Map<ListenerHolder.ListenerKey<Object>, LocationListenerCallback> pendingIntentCallbacks = new HashMap<>();

    public boolean mockModeEnabled = false;

    public FusedLocationClientImpl(Context context, ServiceProvider<GoogleLocationManagerService> exposeServiceFacade) {
        this.context = context;
        this.serviceProvider = exposeServiceFacade;
    }

    /**
     * Locks and clears the maps one at a time. A RemoteException from the service stops the loop
     * before that map is cleared, and later maps are left as they are.
     */
    public final void removeAllUpdates() throws RemoteException {
        synchronized (this.locationListeners) {
            for (LocationListenerRegistration registration : this.locationListeners.values()) {
                // Null values are skipped, so only stored registrations produce service calls.
                if (registration != null) {
                    ((GoogleLocationManagerService) this.serviceProvider.getService()).requestLocationUpdates(zzbf.removal(registration, null));
                }
            }
            this.locationListeners.clear();
        }
        synchronized (this.pendingIntentCallbacks) {
            for (LocationListenerCallback callback : this.pendingIntentCallbacks.values()) {
                if (callback != null) {
                    ((GoogleLocationManagerService) this.serviceProvider.getService()).requestLocationUpdates(new zzbf(2, null, null, null, callback, null));
                }
            }
            this.pendingIntentCallbacks.clear();
        }
        synchronized (this.locationCallbacks) {
            for (LocationCallbackAdapter adapter : this.locationCallbacks.values()) {
                if (adapter != null) {
                    ((GoogleLocationManagerService) this.serviceProvider.getService()).requestLocationUpdatesWithIntent(new zzo(2, null, adapter, null));
                }
            }
            this.locationCallbacks.clear();
        }
    }

    public final void disableMockMode() throws RemoteException {
        if (this.mockModeEnabled) {
            // Checked before the service call, and the flag is cleared only after setMockMode
            // returns.
            this.serviceProvider.checkConnected();
            ((GoogleLocationManagerService) this.serviceProvider.getService()).setMockMode(false);
            this.mockModeEnabled = false;
        }
    }

    public final void requestLocationUpdates(LocationRequest locationRequest, ListenerHolder<LocationUpdateListener> listenerHolder, FusedLocationProviderCallback fusedLocationProviderCallback) throws RemoteException {
        this.serviceProvider.checkConnected();
        LocationListenerRegistration locationListenerRegistration;
        synchronized (this.locationListeners) {
            locationListenerRegistration = this.locationListeners.get(listenerHolder.key);
            // A repeat request for the same key reuses the stored registration, so the service
            // receives the same registration object.
            if (locationListenerRegistration == null) {
                locationListenerRegistration = new LocationListenerRegistration(listenerHolder);
            }
            this.locationListeners.put(listenerHolder.key, locationListenerRegistration);
        }
        // The service call runs outside the map lock, and a null callback passes a null binder.
        GoogleLocationManagerService service = (GoogleLocationManagerService) this.serviceProvider.getService();
        zzbd requestInfo = new zzbd(locationRequest, zzbd.DEFAULT_CLIENTS, null, false, false, false, null);
        zzbf updateRequest = new zzbf(1, requestInfo, locationListenerRegistration, null, null, fusedLocationProviderCallback != null ? fusedLocationProviderCallback.asBinder() : null);
        service.requestLocationUpdates(updateRequest);
    }
}
