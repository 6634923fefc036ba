// Stands in for Play services' GoogleApiClient: the client type and its two connection callback types.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    /** Told when the service is bound. */
    public interface ConnectionCallbacks {
        void onConnected();
    }

    /** Told when the service cannot be bound. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed();
    }
}
