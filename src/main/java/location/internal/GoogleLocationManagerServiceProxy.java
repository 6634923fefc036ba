/*
 * Client proxy for the location manager service that turns each call into a binder transaction
 * with its own code. Request-style calls go through BaseProxy.transact, which recycles both
 * parcels. getLastLocation runs the transaction itself, because it must read the Location from the
 * reply before recycling it.
 */
package location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzo;

public final class GoogleLocationManagerServiceProxy extends BaseProxy implements GoogleLocationManagerService {

    public GoogleLocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void requestLocationUpdates(zzbf request) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        int marker = ParcelHelper.marker;
        // A leading 1 marks that a non-null object follows, which the reading side expects before
        // the object's own fields.
        obtainParcel.writeInt(1);
        request.writeToParcel(obtainParcel, 0);
        transact(59, obtainParcel);
    }

    @Override
    public final Location getLastLocation(String contextAttribution) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(contextAttribution);
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(21, obtainParcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            obtainParcel.recycle();
        }
        Location location = ParcelHelper.readParcelable(obtain, Location.CREATOR);
        obtain.recycle();
        return location;
    }

    @Override
    public final void setMockMode(boolean enabled) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        int marker = ParcelHelper.marker;
        // The boolean travels as an int: 1 for true, 0 for false.
        obtainParcel.writeInt(enabled ? 1 : 0);
        transact(12, obtainParcel);
    }

    @Override
    public final void requestLocationUpdatesWithIntent(zzo request) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        int marker = ParcelHelper.marker;
        obtainParcel.writeInt(1);
        request.writeToParcel(obtainParcel, 0);
        transact(75, obtainParcel);
    }
}
