// Stand-in for the ad SDK's mediation adapter creator; plain.
package com.google.android.gms.internal.ads;

public class MediationAdapterCreator {
}
