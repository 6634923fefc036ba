// Stands in for Play services' location request wrapper: a LocationRequest with its client data, read by location.internal.LocationRequestCreator.
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

import location.internal.LocationRequestCreator;

/** Fields: 1 locationRequest, 5 clientIdentities, 6 firstString, 7-9 the flags, 10 secondString. */
public final class zzbd implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzbd> CREATOR = new LocationRequestCreator();

    /** The default client identities: none. */
    public static final List<ClientIdentity> DEFAULT_CLIENTS = Collections.emptyList();

    public final LocationRequest locationRequest;
    public final List<ClientIdentity> clientIdentities;
    public final String firstString;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final String secondString;

    public zzbd(LocationRequest locationRequest, List<ClientIdentity> clientIdentities, String firstString, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String secondString) {
        this.locationRequest = locationRequest;
        this.clientIdentities = clientIdentities;
        this.firstString = firstString;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondString = secondString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, locationRequest, flags);
        SafeParcelWriter.writeTypedList(parcel, 5, clientIdentities);
        SafeParcelWriter.writeString(parcel, 6, firstString);
        SafeParcelWriter.writeBoolean(parcel, 7, firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 8, secondFlag);
        SafeParcelWriter.writeBoolean(parcel, 9, thirdFlag);
        SafeParcelWriter.writeString(parcel, 10, secondString);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
