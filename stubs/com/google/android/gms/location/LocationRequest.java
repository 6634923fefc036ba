// Stands in for Play services' LocationRequest: how often and how precisely to locate, in field-tagged parcels.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelFieldReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Fields: 1 priority, 2 interval (ms). */
public final class LocationRequest implements Parcelable {
    /**
     * Only the priority and the interval are parcelled here. The public LocationRequest also
     * carries settings such as the fastest interval, the number of updates and the smallest
     * displacement, which this stub neither holds nor writes. Any such field found in a parcel is
     * skipped.
     */
    public static final Parcelable.Creator<LocationRequest> CREATOR = new Parcelable.Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.readHeader(parcel);
            int priority = 0;
            long interval = 0L;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        priority = ParcelFieldReader.readInt(parcel, header);
                        break;
                    case 2:
                        interval = ParcelFieldReader.readLong(parcel, header);
                        break;
                    default:
                        ParcelFieldReader.skipField(parcel, header);
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new LocationRequest(priority, interval);
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    public final int priority;
    public final long interval;

    /**
     * Any values are stored unchecked. The public class rejects a negative interval or an unknown
     * priority with an IllegalArgumentException when they are set.
     */
    public LocationRequest(int priority, long interval) {
        this.priority = priority;
        this.interval = interval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 1, priority);
        SafeParcelWriter.writeLong(parcel, 2, interval);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
