package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AIDL-style parcelable arguments: an int marker (0 for null), then the object.
 */
public final class ParcelHelper {
    /** The marker written before a non-null parcelable. */
    public static final int marker = 1;

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
