/*
 * Binder interface of the remote location manager with four calls, each of which can throw
 * RemoteException. GoogleLocationManagerServiceProxy turns each call into a numbered binder
 * transaction.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzo;

public interface GoogleLocationManagerService extends IInterface {
    void requestLocationUpdates(zzbf request) throws RemoteException;

    Location getLastLocation(String contextAttribution) throws RemoteException;

    void setMockMode(boolean isMockLocation) throws RemoteException;

    void requestLocationUpdatesWithIntent(zzo request) throws RemoteException;
}
