// Stand-in for the image loader's request manager: starts a request for a model.
package f4;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request for a file path, a file://, content:// or android.resource:// Uri, or an http(s) URL. */
    public ImageRequest k(String source) {
        return new ImageRequest(context, source);
    }

    /** A request for a drawable resource id. */
    public ImageRequest j(Integer resId) {
        return new ImageRequest(context, resId);
    }
}
