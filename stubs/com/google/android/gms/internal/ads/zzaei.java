// Stand-in for Google Play services' parcel of native ad options; it only holds them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class zzaei {
    public final NativeAdOptions options;

    public zzaei(NativeAdOptions options) {
        this.options = options;
    }
}
