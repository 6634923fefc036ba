// Stand-in for the ad SDK's wrapper of an ad event listener; plain.
package com.google.android.gms.internal.ads;

public class AdListenerWrapper {
    public final Object listener;

    public AdListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
