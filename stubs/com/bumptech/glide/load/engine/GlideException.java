// Stand-in for Glide's GlideException, handed to a listener when an image can't be loaded.
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
