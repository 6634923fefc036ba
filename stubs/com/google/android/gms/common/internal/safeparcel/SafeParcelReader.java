// Stands in for Play services' SafeParcelReader: the project's own field reader under the library's names.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcelutil.ParcelFieldReader;

public class SafeParcelReader extends ParcelFieldReader {
    public static int validateObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static String createString(Parcel parcel, int header) {
        return readString(parcel, header);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedList(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }
}
