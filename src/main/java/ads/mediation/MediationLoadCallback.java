/*
 * Callback through which a finished mediation load delivers its AdLoadResult.
 */
package ads.mediation;

import javax.annotation.ParametersAreNonnullByDefault;

import adsdk.AdLoadResult;

@ParametersAreNonnullByDefault
public interface MediationLoadCallback<MediationAdT, MediationAdCallbackT> {

    void onLoaded(AdLoadResult mediationAd);
}
