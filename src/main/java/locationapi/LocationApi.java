package locationapi;

import com.google.android.gms.common.api.GoogleApiClient;

import apicore.PendingCall;
import apiresult.ApiResult;

/**
 * The location API's calls.
 */
public final class LocationApi {

    /** A pending call made through the location API. */
    public abstract static class ApiCall<R extends ApiResult> extends PendingCall<R> {
        public ApiCall(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }
    }
}
