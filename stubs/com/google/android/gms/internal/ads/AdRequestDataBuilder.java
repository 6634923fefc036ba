// Stand-in for the ad SDK's ad request builder: testDevices holds the test device ids.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public class AdRequestDataBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
