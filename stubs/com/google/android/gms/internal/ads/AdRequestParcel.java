// Stand-in for the ad SDK's parcel form of an ad request.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcel {
    public final Context context;
    public final AdRequestData request;

    public AdRequestParcel(Context context, AdRequestData request) {
        this.context = context;
        this.request = request;
    }

    public static AdRequestParcel from(Context context, AdRequestData request) {
        return new AdRequestParcel(context, request);
    }
}
