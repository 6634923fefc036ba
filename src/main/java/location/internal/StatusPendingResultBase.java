/*
 * Base for location API calls whose result is just a Status: resultFromStatus returns the Status
 * it is given, unchanged, as the ApiResult.
 */
package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import apiresult.ApiResult;
import locationapi.LocationApi;

public abstract class StatusPendingResultBase extends LocationApi.ApiCall {

    public StatusPendingResultBase(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public ApiResult resultFromStatus(Status status) {
        return status;
    }
}
