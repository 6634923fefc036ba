/*
 * Deprecated read-only view of request targeting, covering demographics, keywords, location and
 * audience flags; several getters carry their own deprecation.
 */
package ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface MediationTargeting {

    @Deprecated
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    @Deprecated
    boolean isTesting();

    @Deprecated
    int getTagForChildDirectedTreatment();

    boolean isDesignedForFamilies();
}
