/*
 * Round-trips safe-parcelable types through one Parcel. The first test writes a zzbd, a zzad and a
 * GoogleSignInAccount back to back, reads them with their CREATORs in the same order and checks
 * every field. The second builds an account object by hand with SafeParcelWriter to show that
 * unknown field ids are skipped and that a truncated parcel is refused.
 */
package parcelutil;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zzad;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.location.LocationRequest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelFieldReaderTest {
    final GoogleSignInAccount account = new GoogleSignInAccount(3, "id7", "token", "ann@example.com", "Ann B",
            Uri.parse("https://example.com/ann.png"), "code", 99L, "Ann", Arrays.asList(new Scope("email")), "Ann", "B");

    @Test
    public void creatorsReadTheirParcels() {
        Parcel p = Parcel.obtain();
        new zzbd(new LocationRequest(100, 5000), Arrays.asList(new ClientIdentity(7, "pkg")), "tag", true, false, true, "module").writeToParcel(p, 0);
        new zzad(new Status(8, "busy")).writeToParcel(p, 0);
        account.writeToParcel(p, 0);
        p.setDataPosition(0);
        zzbd request = zzbd.CREATOR.createFromParcel(p);
        assertEquals(5000, request.locationRequest.interval);
        assertEquals("pkg", request.clientIdentities.get(0).packageName);
        assertEquals(Arrays.asList("tag", true, false, true, "module"), Arrays.asList(request.firstString,
                request.firstFlag, request.secondFlag, request.thirdFlag, request.secondString));
        assertEquals("busy", zzad.CREATOR.createFromParcel(p).status.statusMessage);
        GoogleSignInAccount a = GoogleSignInAccount.CREATOR.createFromParcel(p);
        assertEquals(Arrays.asList(3, "id7", "token", "ann@example.com", "Ann B", account.field6, "code", 99L, "Ann", "email", "Ann", "B"),
                Arrays.asList(a.field1, a.field2, a.field3, a.field4, a.field5, a.field6, a.field7, a.field8, a.field9,
                        a.field10.get(0).scopeUri, a.field11, a.field12));
        // A position equal to the data size shows that each CREATOR consumed exactly its own
        // object, no more and no less.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void unknownFieldsAreSkippedAndShortParcelsRefused() {
        Parcel p = Parcel.obtain();
        // beginObject reserves a header that finishObject fills with the object's length; ids 40
        // and 41 are unknown to the reader and sit among the known ids 1 and 2, which are written
        // out of order.
        int start = SafeParcelWriter.beginObject(p);
        SafeParcelWriter.writeString(p, 40, "later field");
        SafeParcelWriter.writeInt(p, 1, 5);
        SafeParcelWriter.writeLong(p, 41, 7L);
        SafeParcelWriter.writeString(p, 2, "id7");
        SafeParcelWriter.finishObject(p, start);
        // A value written after the object checks that the reader stops at the object's end.
        p.writeInt(123);
        p.setDataPosition(0);
        GoogleSignInAccount a = GoogleSignInAccount.CREATOR.createFromParcel(p);
        // Field 3 was never written, so it stays null.
        assertEquals(Arrays.asList(5, "id7", null), Arrays.asList(a.field1, a.field2, a.field3));
        assertEquals(123, p.readInt());

        Parcel cut = Parcel.obtain();
        account.writeToParcel(cut, 0);
        // Dropping the last 8 bytes leaves the header's recorded length pointing past the data,
        // which must throw BadParcelableException rather than read a short object.
        cut.setDataSize(cut.dataSize() - 8);
        cut.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> GoogleSignInAccount.CREATOR.createFromParcel(cut));
    }
}
