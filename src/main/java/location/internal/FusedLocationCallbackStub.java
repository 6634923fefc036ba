/*
 * Service-facing callback binder. A code-1 transaction carries a zzad whose status completes the
 * pending result held by the FusedCallbackWrapper subclass.
 */
package location.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.location.zzad;

import java.util.Objects;

import apicore.PendingCall;
import apicore.ResultHolder;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationProviderCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            // Returning false reports every other code as unhandled.
            return false;
        }
        zzad response = ParcelHelper.readParcelable(data, zzad.CREATOR);
        // This requires this object to be a FusedCallbackWrapper and its holder to be a
        // PendingCall; requireNonNull throws before complete if the holder is null.
        ResultHolder<Status> holder = ((FusedCallbackWrapper) this).resultHolder;
        Status status = response.status;
        BasePendingResult result = (PendingCall) holder;
        Objects.requireNonNull(result);
        result.complete(status);
        return true;
    }
}
