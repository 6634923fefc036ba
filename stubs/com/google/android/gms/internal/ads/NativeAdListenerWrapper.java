// Stand-in for the ad SDK's wrapper of a native-ad load listener; plain.
package com.google.android.gms.internal.ads;

public class NativeAdListenerWrapper {
    public final Object listener;

    public NativeAdListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
