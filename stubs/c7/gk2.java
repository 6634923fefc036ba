// Stand-in for the ad SDK's ad-loader builder task: b(context, flag) gives the loader builder.
package c7;

import android.content.Context;

public class gk2 {
    public final xj2 clientFactory;
    public final Context context;
    public final String adUnitId;
    public final wa_2 adapterCreator;

    public gk2(xj2 clientFactory, Context context, String adUnitId, wa_2 adapterCreator) {
        this.clientFactory = clientFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object b(Context context, boolean remote) {
        return new vk2();
    }
}
