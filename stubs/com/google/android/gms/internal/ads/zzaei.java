// Stand-in for Google Play services' parcel of native ad options; it only holds them.
package com.google.android.gms.internal.ads;

import a6.c_2;

public class zzaei {
    public final c_2 options;

    public zzaei(c_2 options) {
        this.options = options;
    }
}
