/*
 * Client-side proxy for the fused location callback interface; its descriptor matches the stub's,
 * so the interface tokens agree.
 */
package location.internal;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BaseProxy implements FusedLocationProviderCallback {
    public FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
