/*
 * Rebuilds a GoogleSignInAccount from a Parcel written in the SafeParcelable layout.
 * createFromParcel reads the object header to learn where the object's data ends, then reads one
 * field at a time and dispatches on each field's id. It finally passes the twelve collected values
 * to the GoogleSignInAccount constructor. newArray supplies typed arrays for the
 * Parcelable.Creator contract.
 */
package app.account.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountCreator implements Parcelable.Creator {
    /**
     * The array is a GoogleSignInAccount[] even though the signature says Object[], so callers can
     * cast the result back to that type.
     */
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }

    public final Object createFromParcel(Parcel parcel) {
        // Returns the absolute data position where this object's fields stop, and the loop below
        // reads only while the parcel is before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri field6 = null;
        String field7 = null;
        String field9 = null;
        ArrayList field10 = null;
        String field11 = null;
        String field12 = null;
        // A field that is absent from the parcel keeps its default here: null for the object
        // fields and 0 for the int and the long.
        long field8 = 0L;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of a field header hold the field id; for example, a header of
            // 0x00040008 masks to 8 and is read as the long.
            switch (65535 & readInt) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    field6 = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    field8 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    field10 = SafeParcelReader.createTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Ids outside 1 to 12 are passed over rather than rejected, so a parcel that
                    // carries extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the recorded end of the object, after every field
        // has been consumed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the constructor's parameters, which here follow the field
        // ids 1 through 12.
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
    }
}
