/*
 * Holds ten values exactly as passed, each in a public final field matching its constructor
 * position; it checks and derives nothing, so null bundles, a null location or any int values pass
 * straight through.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * The configuration both mediation adapters share; it keeps its ten arguments in constructor
 * order.
 */
public class BaseMediationConfig {
    public final Context context;
    public final String firstText;
    public final Bundle firstBundle;
    public final Bundle secondBundle;
    public final boolean enabled;
    public final Location location;
    public final int firstValue;
    public final int secondValue;
    public final String secondText;
    public final String thirdText;

    /**
     * The two Bundles, two ints and three Strings each share a type, so passing them in the wrong
     * order compiles but puts values in the wrong fields.
     */
    public BaseMediationConfig(Context context, String firstText, Bundle firstBundle, Bundle secondBundle, boolean enabled, Location location, int firstValue, int secondValue, String secondText, String thirdText) {
        this.context = context;
        this.firstText = firstText;
        this.firstBundle = firstBundle;
        this.secondBundle = secondBundle;
        this.enabled = enabled;
        this.location = location;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
