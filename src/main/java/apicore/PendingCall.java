package apicore;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import apiresult.ApiResult;

/**
 * A pending API call: the service's callback completes it (e(Status)) and the caller awaits it.
 */
public abstract class PendingCall<R extends ApiResult> extends BasePendingResult<R> implements ResultHolder<R> {
    public PendingCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
}
