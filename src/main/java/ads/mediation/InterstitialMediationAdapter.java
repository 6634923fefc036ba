/*
 * Subclass of BaseMediationConfig for interstitial requests; its constructor passes the shared
 * request values straight to the superclass.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaei;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class InterstitialMediationAdapter extends BaseMediationConfig {
    public InterstitialMediationAdapter(Context context, String firstText, Bundle firstBundle, Bundle secondBundle, boolean enabled, Location location, int firstValue, int secondValue, String secondText,
                                        String thirdText, zzaei adOptions) {
        super(context, firstText, firstBundle, secondBundle, enabled, location, firstValue, secondValue, secondText, thirdText);
    }
}
