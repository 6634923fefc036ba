/*
 * Callback stub that carries the ResultHolder, which FusedLocationCallbackStub completes when a
 * code-1 callback arrives.
 */
package location.internal;

import com.google.android.gms.common.api.Status;

import apicore.ResultHolder;

public final class FusedCallbackWrapper extends FusedLocationCallbackStub {
    public final ResultHolder<Status> resultHolder;

    public FusedCallbackWrapper(ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }
}
