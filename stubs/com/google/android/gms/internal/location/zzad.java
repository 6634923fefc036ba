// Stands in for Play services' location status result: the Status a fused location callback carries, read by location.internal.StatusCreator.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import location.internal.StatusCreator;

/** Fields: 1 status (the Status). */
public final class zzad implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzad> CREATOR = new StatusCreator();

    public final Status status;

    public zzad(Status status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, status, flags);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
