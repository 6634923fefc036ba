// Stand-in for the ad SDK's AdLoader: a is its context, b its loader.
package x5;

import android.content.Context;

import c7.vk2;

public class e_2 {
    public final Context a;
    public final vk2 b;

    public e_2(Context context, vk2 loader) {
        this.a = context;
        this.b = loader;
    }
}
