/*
 * Configuration object built from ad settings and a Bundle; it exposes no fields or methods of its
 * own.
 */
package ads.mediation;

import android.os.Bundle;

import adsdk.AdSettings;

public class MediationAdapterConfig {

    public MediationAdapterConfig(AdSettings settings, Bundle bundle) {
    }
}
