// Stand-in for the ad SDK's parcel form of an ad request.
package c7;

import android.content.Context;

public class oj2 {
    public final Context context;
    public final rm2 request;

    public oj2(Context context, rm2 request) {
        this.context = context;
        this.request = request;
    }

    public static oj2 a(Context context, rm2 request) {
        return new oj2(context, request);
    }
}
