package locationapi;

import android.location.Location;

/**
 * Receives the locations the service sends for a registered request.
 */
public interface LocationUpdateListener {
    void onLocationChanged(Location location);
}
