/*
 * Deprecated mutable holder of per-request ad settings; extras starts as an empty Bundle, so
 * values can be added without a null check.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import adsdk.AdContent;

@Deprecated
public class MediationAdConfig {
    public Bundle extras = new Bundle();
    public AdContent adSize;
    public boolean designedForFamilies;
    public boolean tagForChildDirected;

    public MediationAdConfig() {
    }

    @Deprecated
    public void trackView(View view) {
    }
}
