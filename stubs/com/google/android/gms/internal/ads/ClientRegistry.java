// Stand-in for the ad SDK's client registry: instance.loaderClientFactory is the loader client factory; plain.
package com.google.android.gms.internal.ads;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final AdLoaderClientFactory loaderClientFactory = new AdLoaderClientFactory();
}
