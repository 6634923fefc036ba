// Stand-in for the ad SDK's logger: S1 warns, O1 reports an error.
package r6;

import android.util.Log;

public class i_2 {
    public static void S1(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void O1(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
