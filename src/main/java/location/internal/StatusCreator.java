/*
 * Parcelable creator that rebuilds a zzad holding only a Status, read from field 1 of a
 * header-and-fields parcel.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzad;

import parcelutil.ParcelFieldReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits give the field id, the same as the char cast in
            // LocationRequestCreator. Other ids are skipped, and an absent field leaves status
            // null.
            if ((65535 & readInt) != 1) {
                ParcelFieldReader.skipField(parcel, readInt);
            } else {
                status = ParcelFieldReader.readParcelable(parcel, readInt, Status.CREATOR);
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new zzad(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzad[size];
    }
}
