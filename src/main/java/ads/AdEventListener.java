// Stand-in for the ad SDK's ad event listener; no ad loads, so no event comes.
package ads;

import android.view.ViewGroup;

public class AdEventListener {
    public final AdManager adManager;
    public final ViewGroup container;

    public AdEventListener(AdManager adManager, ViewGroup container) {
        this.adManager = adManager;
        this.container = container;
    }
}
