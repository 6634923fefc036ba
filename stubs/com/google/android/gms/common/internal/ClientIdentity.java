// Stands in for Play services' ClientIdentity: the uid and package of a calling app, in field-tagged parcels.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelFieldReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Fields: 1 uid, 2 packageName. */
public final class ClientIdentity implements Parcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new Parcelable.Creator<ClientIdentity>() {
        @Override
        public ClientIdentity createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.readHeader(parcel);
            int uid = 0;
            String packageName = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        uid = ParcelFieldReader.readInt(parcel, header);
                        break;
                    case 2:
                        packageName = ParcelFieldReader.readString(parcel, header);
                        break;
                    default:
                        ParcelFieldReader.skipField(parcel, header);
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new ClientIdentity(uid, packageName);
        }

        @Override
        public ClientIdentity[] newArray(int size) {
            return new ClientIdentity[size];
        }
    };

    public final int uid;
    public final String packageName;

    public ClientIdentity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 1, uid);
        SafeParcelWriter.writeString(parcel, 2, packageName);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
