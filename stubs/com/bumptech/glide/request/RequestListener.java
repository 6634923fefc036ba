// Stand-in for Glide's RequestListener, told of each load's outcome before the image is set.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener {

    /**
     * The image loaded; resource is a Drawable and model what was asked for. Returning true means
     * the listener has dealt with it and the image is not set into the target.
     */
    boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);

    /** The image could not be loaded. Returning true means the target is left as it is. */
    boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource);
}
