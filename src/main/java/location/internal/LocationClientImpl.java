/*
 * Location client that owns a FusedLocationClientImpl built on the inherited serviceProvider, and
 * tidies its registrations on disconnect.
 */
package location.internal;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import javax.annotation.Nullable;

import clientcore.ClientConfig;

public final class LocationClientImpl extends BaseLocationClient {
    public final FusedLocationClientImpl fusedLocationManager;

    public LocationClientImpl(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String clientName, @Nullable ClientConfig clientConfig) {
        super(context, looper, connectionCallbacks, connectionFailedListener, clientName, clientConfig);
        // serviceProvider comes from the superclass, so the super constructor must have set it
        // before this line.
        fusedLocationManager = new FusedLocationClientImpl(context, serviceProvider);
    }

    @Override
    public final void disconnect() {
        // Cleanup is tried only while connected, since both calls talk to the service.
        synchronized (this.fusedLocationManager) {
            if (isConnected()) {
                try {
                    this.fusedLocationManager.removeAllUpdates();
                    this.fusedLocationManager.disableMockMode();
                } catch (Exception exc) {
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", exc);
                }
            }
            super.disconnect();
        }
    }
}
