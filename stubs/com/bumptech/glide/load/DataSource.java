// Stand-in for Glide's DataSource: where a loaded image came from.
package com.bumptech.glide.load;

public enum DataSource {
    /** A drawable resource, a file or a content Uri on the device. */
    LOCAL,
    /** An http(s) URL. */
    REMOTE
}
