// Stand-in for the ad SDK's AdLoader: context is its context, loader its loader.
package com.google.android.gms.ads;

import android.content.Context;

import c7.vk2;

public class AdLoader {
    public final Context context;
    public final vk2 loader;

    public AdLoader(Context context, vk2 loader) {
        this.context = context;
        this.loader = loader;
    }
}
