/*
 * Parcelable creator that rebuilds a zzbd from a parcel written as a header followed by tagged
 * fields. The loop reads each field's tag, keeps fields 1 and 5 to 10 and skips the rest, so
 * unknown fields do not break reading. ensureAtEnd then checks the stop position.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

import parcelutil.ParcelFieldReader;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: false flags, null strings and a null
        // request.
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        int end = ParcelFieldReader.readHeader(parcel);
        // The client identity list defaults to zzbd.DEFAULT_CLIENTS, the same value used when
        // building a request locally.
        List clientIdentities = zzbd.DEFAULT_CLIENTS;
        String firstString = null;
        String secondString = null;
        LocationRequest locationRequest = null;
        // end is the position where this object's data stops, as returned by readHeader.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id. For example, 0x00040007
            // becomes 7 and is read as firstFlag.
            switch ((char) readInt) {
                case 1:
                    locationRequest = ParcelFieldReader.readParcelable(parcel, readInt, LocationRequest.CREATOR);
                    break;
                case 5:
                    clientIdentities = ParcelFieldReader.readTypedList(parcel, readInt, ClientIdentity.CREATOR);
                    break;
                case 6:
                    firstString = ParcelFieldReader.readString(parcel, readInt);
                    break;
                case 7:
                    firstFlag = ParcelFieldReader.readBoolean(parcel, readInt);
                    break;
                case 8:
                    secondFlag = ParcelFieldReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    thirdFlag = ParcelFieldReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    secondString = ParcelFieldReader.readString(parcel, readInt);
                    break;
                // Ids 2 to 4 and any unknown id land here and are skipped by the reader.
                default:
                    ParcelFieldReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new zzbd(locationRequest, clientIdentities, firstString, firstFlag, secondFlag, thirdFlag, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbd[size];
    }
}
