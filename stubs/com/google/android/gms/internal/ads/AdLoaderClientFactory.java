// Stand-in for the ad SDK's ad-loader client factory; plain.
package com.google.android.gms.internal.ads;

public class AdLoaderClientFactory {
}
