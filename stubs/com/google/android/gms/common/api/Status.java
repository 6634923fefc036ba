// Stands in for Play services' Status: a status code and message that travel in field-tagged parcels.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import apiresult.ApiResult;
import parcelutil.ParcelFieldReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Fields: 1 statusCode, 2 statusMessage. */
public final class Status implements ApiResult, Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.readHeader(parcel);
            int statusCode = 0;
            String statusMessage = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (header & 0xFFFF) {
                    case 1:
                        statusCode = ParcelFieldReader.readInt(parcel, header);
                        break;
                    case 2:
                        statusMessage = ParcelFieldReader.readString(parcel, header);
                        break;
                    default:
                        ParcelFieldReader.skipField(parcel, header);
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new Status(statusCode, statusMessage);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    /**
     * Play services' Status also carries a resolution PendingIntent and offers isSuccess; this
     * stub keeps only code and message, so any other field in the parcel is skipped and lost.
     */
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 1, statusCode);
        SafeParcelWriter.writeString(parcel, 2, statusMessage);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
