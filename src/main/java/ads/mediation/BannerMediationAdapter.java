/*
 * Subclass of BaseMediationConfig for banner requests; its constructor hands the shared request
 * values to the superclass in the order it receives them.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import adsdk.BannerSpec;

@ParametersAreNonnullByDefault
public class BannerMediationAdapter extends BaseMediationConfig {
    public BannerMediationAdapter(Context context,
                                  String firstText, Bundle firstBundle, Bundle secondBundle, boolean enabled, Location location, int firstValue, int secondValue, String secondText, BannerSpec bannerSpec,
                                  String thirdText) {
        super(context, firstText, firstBundle, secondBundle, enabled, location, firstValue, secondValue, secondText, thirdText);
    }
}
