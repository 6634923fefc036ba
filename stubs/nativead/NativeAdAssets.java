// Stands in for an ad SDK's native ad assets; only its Image type is used.
package nativead;

public class NativeAdAssets {
    /** A native ad image; type only. */
    public static class Image {
    }
}
