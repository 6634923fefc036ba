// Stands in for Play services' location update data: what requestLocationUpdates (code 59) sends, in field-tagged parcels.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelutil.ParcelFieldReader;

/**
 * operation 1 adds the request, 2 removes the listener, PendingIntent or callback given.
 * Fields: 1 operation, 2 request, 3 listener, 4 pendingIntent, 5 callback, 6 fusedCallback.
 */
public final class zzbf implements Parcelable {
    public static final Parcelable.Creator<zzbf> CREATOR = new Parcelable.Creator<zzbf>() {
        @Override
        public zzbf createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.readHeader(parcel);
            int operation = 0;
            zzbd request = null;
            IBinder listener = null;
            PendingIntent pendingIntent = null;
            IBinder callback = null;
            IBinder fusedCallback = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        operation = ParcelFieldReader.readInt(parcel, header);
                        break;
                    case 2:
                        request = ParcelFieldReader.readParcelable(parcel, header, zzbd.CREATOR);
                        break;
                    case 3:
                        listener = ParcelFieldReader.readBinder(parcel, header);
                        break;
                    case 4:
                        pendingIntent = ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 5:
                        callback = ParcelFieldReader.readBinder(parcel, header);
                        break;
                    case 6:
                        fusedCallback = ParcelFieldReader.readBinder(parcel, header);
                        break;
                    default:
                        ParcelFieldReader.skipField(parcel, header);
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new zzbf(operation, request, listener, pendingIntent, callback, fusedCallback);
        }

        @Override
        public zzbf[] newArray(int size) {
            return new zzbf[size];
        }
    };

    public final int operation;
    public final zzbd request;
    public final IBinder listener;
    public final PendingIntent pendingIntent;
    public final IBinder callback;
    public final IBinder fusedCallback;

    public zzbf(int operation, zzbd request, IBinder listener, PendingIntent pendingIntent, IBinder callback, IBinder fusedCallback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.fusedCallback = fusedCallback;
    }

    /** The removal of a listener. */
    public static zzbf removal(IBinder listener, IBinder fusedCallback) {
        return new zzbf(2, null, listener, null, null, fusedCallback);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 1, operation);
        SafeParcelWriter.writeParcelable(parcel, 2, request, flags);
        SafeParcelWriter.writeBinder(parcel, 3, listener);
        SafeParcelWriter.writeParcelable(parcel, 4, pendingIntent, flags);
        SafeParcelWriter.writeBinder(parcel, 5, callback);
        SafeParcelWriter.writeBinder(parcel, 6, fusedCallback);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
