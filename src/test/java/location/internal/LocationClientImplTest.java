/*
 * Tests LocationClientImpl against a fake location service, the Binder host. host checks each
 * call's interface token, records the call's code in codes and answers according to the code: 12
 * stores its int argument in mockArg, and 59 decodes a zzbf into sent and, if that zzbf carries a
 * fused callback, calls it back at once. The first test binds through Robolectric's bindService
 * and follows connect, last location, one request and one delivered update. The second hands host
 * in through onServiceConnected and checks listener de-duplication and what disconnect sends.
 */
package location.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.location.Location;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzad;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import apicore.ListenerHolder;
import locationapi.LocationUpdateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationClientImplTest {
    final List<Integer> codes = new ArrayList<>();
    final List<zzbf> sent = new ArrayList<>();
    final Location here = new Location("gps");
    /**
     * Starts at -1, so a value of 0 afterwards shows a code-12 call arrived.
     */
    int mockArg = -1;

    /** The location service's part: answers 21 with here and a request's fused callback with Status "ok". */
    final Binder host = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // A call whose interface token is not SERVICE_ACTION makes enforceInterface throw
            // SecurityException, which fails the test.
            data.enforceInterface(BaseLocationClient.SERVICE_ACTION);
            codes.add(code);
            // Every reply starts with the no-exception header, which the caller reads before any
            // result.
            reply.writeNoException();
            if (code == 21) {
                reply.writeInt(1);
                here.writeToParcel(reply, 0);
            } else if (code == 12) {
                mockArg = data.readInt();
            } else if (code == 59) {
                zzbf u = ParcelHelper.readParcelable(data, zzbf.CREATOR);
                sent.add(u);
                if (u.fusedCallback != null) {
                    FusedLocationCallbackProxy cb = new FusedLocationCallbackProxy(u.fusedCallback);
                    Parcel p = cb.obtainParcel();
                    p.writeInt(1);
                    new zzad(new Status(0, "ok")).writeToParcel(p, 0);
                    try { cb.transact(1, p); } catch (Exception e) { throw new AssertionError(e); }
                }
            }
            return true;
        }
    };

    @Test
    public void connectsAndAnswersLastLocationRequestStatusAndUpdates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every bindService call is then answered with host under this component name, which is
        // how connect() reaches the fake.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Location"), host);
        boolean[] connected = {false};
        LocationClientImpl client = new LocationClientImpl(app, Looper.getMainLooper(), () -> connected[0] = true, () -> {}, "t", null);
        client.connect();
        // The connection is delivered through the main looper, so idling the looper runs the
        // connected callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connected[0] && client.isConnected());
        // Set after connecting: host writes here on each code-21 call, so the 48.5 read back comes
        // from this call.
        here.setLatitude(48.5);
        assertEquals(48.5, client.serviceProvider.getService().getLastLocation("t").getLatitude(), 0);

        List<Location> got = new ArrayList<>();
        StatusPendingResultBase call = new StatusPendingResultBase(null) {};
        client.fusedLocationManager.requestLocationUpdates(new LocationRequest(100, 5000),
                new ListenerHolder<LocationUpdateListener>(got::add), new FusedCallbackWrapper(call));
        assertEquals(5000, sent.get(0).request.locationRequest.interval);
        // host answers the fused callback inside transact, so the pending result is already
        // complete when requestLocationUpdates returns.
        assertTrue(call.isReady());
        assertEquals("ok", ((Status) call.await()).statusMessage);
        // The service sends a location to the registered listener (code 1).
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken("com.google.android.gms.location.ILocationListener");
        p.writeInt(1);
        here.writeToParcel(p, 0);
        // Calling the binder that the client sent in the first request delivers straight into got,
        // with no looper idle needed.
        sent.get(0).listener.transact(1, p, Parcel.obtain(), 0);
        assertEquals(48.5, got.get(0).getLatitude(), 0);
    }

    @Test
    public void registersOncePerKeyAndDisconnectRemovesEveryEntry() throws Exception {
        LocationClientImpl client = new LocationClientImpl(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), () -> {}, () -> {}, "t", null);
        client.onServiceConnected(null, host);
        FusedLocationClientImpl f = client.fusedLocationManager;
        LocationUpdateListener a = loc -> {}, b = loc -> {};
        LocationRequest r = new LocationRequest(100, 5000);
        // Registering listener a twice keeps one entry and reuses its binder, while b adds a
        // second entry, giving two entries and two distinct binders.
        f.requestLocationUpdates(r, new ListenerHolder<>(a), null);
        f.requestLocationUpdates(r, new ListenerHolder<>(a), null);
        f.requestLocationUpdates(r, new ListenerHolder<>(b), null);
        assertEquals(2, f.locationListeners.size());
        assertSame(sent.get(0).listener, sent.get(1).listener);
        assertNotSame(sent.get(0).listener, sent.get(2).listener);
        // One entry in each of the other maps, plus mock mode, gives disconnect something of every
        // kind to clear.
        LocationListenerCallback pending = new LocationListenerCallback();
        f.pendingIntentCallbacks.put(new ListenerHolder.ListenerKey<>(new Object()), pending);
        f.locationCallbacks.put(new ListenerHolder.ListenerKey<>(new Object()), new LocationCallbackAdapter());
        f.mockModeEnabled = true;
        codes.clear();
        client.disconnect();
        // disconnect sends three 59s, then 75, then 12 with argument 0. sent.get(3) and get(4) are
        // the removals of the two listeners, compared as a set because their order is not pinned,
        // and sent.get(5) carries the pending callback.
        assertEquals(Arrays.asList(59, 59, 59, 75, 12), codes);
        assertEquals(new HashSet<>(Arrays.asList(sent.get(0).listener, sent.get(2).listener)),
                new HashSet<>(Arrays.asList(sent.get(3).listener, sent.get(4).listener)));
        assertEquals(2, sent.get(3).operation);
        assertSame(pending, sent.get(5).callback);
        assertEquals(0, mockArg);
        assertTrue(f.locationListeners.isEmpty() && f.pendingIntentCallbacks.isEmpty() && f.locationCallbacks.isEmpty());
        assertFalse(f.mockModeEnabled || client.isConnected());

        // Not connected: no request is taken and disconnect sends nothing.
        assertThrows(IllegalStateException.class, () -> f.requestLocationUpdates(r, new ListenerHolder<>(a), null));
        f.mockModeEnabled = true;
        codes.clear();
        client.disconnect();
        assertTrue(codes.isEmpty() && f.mockModeEnabled && f.locationListeners.isEmpty());
    }
}
