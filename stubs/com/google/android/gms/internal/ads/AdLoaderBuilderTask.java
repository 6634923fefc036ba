// Stand-in for the ad SDK's ad-loader builder task: createLoaderBuilder(context, remote) gives the loader builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderTask {
    public final AdLoaderClientFactory clientFactory;
    public final Context context;
    public final String adUnitId;
    public final MediationAdapterCreator adapterCreator;

    public AdLoaderBuilderTask(AdLoaderClientFactory clientFactory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.clientFactory = clientFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public NativeAdLoaderBuilder createLoaderBuilder(Context context, boolean remote) {
        return new NativeAdLoaderBuilder();
    }
}
