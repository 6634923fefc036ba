/*
 * Binds the Google Play services location service by explicit action and package, and exposes the
 * binder, wrapped in GoogleLocationManagerServiceProxy, through serviceProvider. The client is
 * usable only after onServiceConnected fills serviceProvider.service and fires onConnected.
 * Callers must call connect first, then check isConnected or go through getService, which throws
 * while the service is null.
 */
package location.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import javax.annotation.Nullable;

import clientcore.ClientConfig;

/**
 * Binds the location service (connect) and gives it, wrapped in
 * GoogleLocationManagerServiceProxy, through serviceProvider while bound.
 */
public class BaseLocationClient implements ServiceConnection {
    public static final String SERVICE_ACTION = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    public static final String SERVICE_PACKAGE = "com.google.android.gms";

    public final Context context;
    public final Looper looper;
    public final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    public final String clientName;
    public final ClientConfig clientConfig;
    public final ServiceProvider<GoogleLocationManagerService> serviceProvider = new ServiceProvider<>();
    /**
     * Stays true from a successful bindService until disconnect, even while the service is down,
     * and decides whether unbinding is needed.
     */
    public boolean bound;

    public BaseLocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String clientName, @Nullable ClientConfig clientConfig) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.clientName = clientName;
        this.clientConfig = clientConfig;
    }

    /** Binds the service; onConnected follows once it is bound, onConnectionFailed if it cannot be. */
    public void connect() {
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        // BIND_AUTO_CREATE starts the service if needed; a false result means no binding exists
        // and nothing must be unbound.
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound) {
            connectionFailedListener.onConnectionFailed();
        }
    }

    /**
     * Being bound is not enough: between connect and onServiceConnected this still returns false.
     */
    public boolean isConnected() {
        return serviceProvider.service != null;
    }

    public void disconnect() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        // Cleared here because Android does not call onServiceDisconnected after an explicit
        // unbind.
        serviceProvider.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        serviceProvider.service = new GoogleLocationManagerServiceProxy(binder);
        connectionCallbacks.onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The service process has gone, but the binding remains, so onServiceConnected may run
        // again with a new binder.
        serviceProvider.service = null;
    }
}
