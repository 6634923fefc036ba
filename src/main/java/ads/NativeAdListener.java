// Stand-in for the ad SDK's native-ad load listener; no ad loads, so the container stays empty.
package ads;

import android.view.ViewGroup;

public class NativeAdListener {
    public final AdManager adManager;
    public final ViewGroup container;

    public NativeAdListener(AdManager adManager, ViewGroup container) {
        this.adManager = adManager;
        this.container = container;
    }
}
