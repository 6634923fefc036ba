/*
 * Callback adapter kept in FusedLocationClientImpl.locationCallbacks; it adds nothing to
 * CallbackAdapterStub.
 */
package location.internal;

import locationapi.CallbackAdapterStub;

public final class LocationCallbackAdapter extends CallbackAdapterStub {
}
