package location.internal;

import android.os.IInterface;

/**
 * The fused location callback interface: the service answers a request on it with a Status
 * (code 1). FusedLocationCallbackStub receives, FusedLocationCallbackProxy sends.
 */
public interface FusedLocationProviderCallback extends IInterface {
}
