// Stand-in for the image loader's entry point: gives a request manager for an Activity or Context.
package f4;

import android.app.Activity;
import android.content.Context;

public class b {

    public static RequestManager d(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager e(Context context) {
        return new RequestManager(context);
    }
}
