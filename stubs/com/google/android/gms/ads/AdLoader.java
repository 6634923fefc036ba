// Stand-in for the ad SDK's AdLoader: context is its context, loader its loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.NativeAdLoaderBuilder;

public class AdLoader {
    public final Context context;
    public final NativeAdLoaderBuilder loader;

    public AdLoader(Context context, NativeAdLoaderBuilder loader) {
        this.context = context;
        this.loader = loader;
    }
}
