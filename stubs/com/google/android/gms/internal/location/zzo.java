// Stands in for Play services' callback update data: what requestLocationUpdatesWithIntent (code 75) sends, in field-tagged parcels.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcelutil.ParcelFieldReader;

/** operation 1 adds, 2 removes. Fields: 1 operation, 2 request, 3 callback, 4 fusedCallback. */
public final class zzo implements Parcelable {
    public static final Parcelable.Creator<zzo> CREATOR = new Parcelable.Creator<zzo>() {
        @Override
        public zzo createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.readHeader(parcel);
            int operation = 0;
            zzbd request = null;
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
                        callback = ParcelFieldReader.readBinder(parcel, header);
                        break;
                    case 4:
                        fusedCallback = ParcelFieldReader.readBinder(parcel, header);
                        break;
                    default:
                        ParcelFieldReader.skipField(parcel, header);
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new zzo(operation, request, callback, fusedCallback);
        }

        @Override
        public zzo[] newArray(int size) {
            return new zzo[size];
        }
    };

    public final int operation;
    public final zzbd request;
    public final IBinder callback;
    public final IBinder fusedCallback;

    public zzo(int operation, zzbd request, IBinder callback, IBinder fusedCallback) {
        this.operation = operation;
        this.request = request;
        this.callback = callback;
        this.fusedCallback = fusedCallback;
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
        SafeParcelWriter.writeBinder(parcel, 3, callback);
        SafeParcelWriter.writeBinder(parcel, 4, fusedCallback);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
