// Stand-in for the image loader's data source: where a loaded image came from.
package i4;

public enum a {
    /** A drawable resource, a file or a content Uri on the device. */
    LOCAL,
    /** An http(s) URL. */
    REMOTE
}
