// Stand-in for Glide's RequestManager: starts a request for a model.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request for a file path, a file://, content:// or android.resource:// Uri, or an http(s) URL. */
    public RequestBuilder load(String source) {
        return new RequestBuilder(context, source);
    }

    /** A request for a drawable resource id. */
    public RequestBuilder load(Integer resId) {
        return new RequestBuilder(context, resId);
    }
}
