// Stands in for Play services' GoogleSignInAccount: a signed-in account's data, read by app.account.parcel.AccountCreator.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.account.parcel.AccountCreator;

/** Field n is written under field id n, the layout AccountCreator reads. */
public final class GoogleSignInAccount implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new AccountCreator();

    public final int field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final Uri field6;
    public final String field7;
    public final long field8;
    public final String field9;
    public final List<Scope> field10;
    public final String field11;
    public final String field12;

    /**
     * Play services' GoogleSignInAccount has no public constructor and gives its data only through
     * getters such as getEmail; this stub is built directly and read through public fields.
     */
    public GoogleSignInAccount(int field1, String field2, String field3, String field4, String field5, Uri field6, String field7, long field8, String field9, List<Scope> field10, String field11, String field12) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 1, field1);
        SafeParcelWriter.writeString(parcel, 2, field2);
        SafeParcelWriter.writeString(parcel, 3, field3);
        SafeParcelWriter.writeString(parcel, 4, field4);
        SafeParcelWriter.writeString(parcel, 5, field5);
        SafeParcelWriter.writeParcelable(parcel, 6, field6, flags);
        SafeParcelWriter.writeString(parcel, 7, field7);
        SafeParcelWriter.writeLong(parcel, 8, field8);
        SafeParcelWriter.writeString(parcel, 9, field9);
        SafeParcelWriter.writeTypedList(parcel, 10, field10);
        SafeParcelWriter.writeString(parcel, 11, field11);
        SafeParcelWriter.writeString(parcel, 12, field12);
        SafeParcelWriter.finishObject(parcel, start);
    }
}
