// Stands in for Play services' Scope: an OAuth scope name that travels in field-tagged parcels.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelFieldReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Fields: 1 scopeUri. */
public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.readHeader(parcel);
            String scopeUri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((header & 0xFFFF) == 1) {
                    scopeUri = ParcelFieldReader.readString(parcel, header);
                } else {
                    ParcelFieldReader.skipField(parcel, header);
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new Scope(scopeUri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String scopeUri;

    /**
     * Play services' Scope rejects a null or empty scopeUri and compares scopes by it; this stub
     * checks neither and keeps identity equality.
     */
    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeString(parcel, 1, scopeUri);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
