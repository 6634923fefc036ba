/*
 * Listener callback kept in FusedLocationClientImpl.pendingIntentCallbacks; it adds nothing to
 * ListenerCallbackStub.
 */
package location.internal;

import locationapi.ListenerCallbackStub;

public final class LocationListenerCallback extends ListenerCallbackStub {
}
