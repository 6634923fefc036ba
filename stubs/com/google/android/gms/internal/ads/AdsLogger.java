// Stand-in for the ad SDK's logger: warn warns, error reports an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLogger {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
