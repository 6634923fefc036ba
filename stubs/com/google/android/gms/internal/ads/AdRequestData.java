// Stand-in for the ad SDK's ad request.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public class AdRequestData {
    public final HashSet<String> testDevices;

    public AdRequestData(AdRequestDataBuilder builder) {
        this.testDevices = new HashSet<>(builder.testDevices);
    }
}
