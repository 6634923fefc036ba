// Stand-in for the ad SDK's native ad loader (builder and built loader in one); plain: it takes its settings and
// loads no ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class NativeAdLoaderBuilder {

    /** Adds the native-ad listener. */
    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
    }

    /** Sets the native ad options. */
    public void setNativeAdOptions(zzaei options) throws RemoteException {
    }

    /** Sets the ad event listener. */
    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
    }

    /** Builds the loader. */
    public NativeAdLoaderBuilder build() throws RemoteException {
        return this;
    }

    /** Loads an ad: none comes. */
    public void loadAd(AdRequestParcel request) throws RemoteException {
    }
}
