// Stands in for Play services' BasePendingResult: a result that one call completes and others wait for.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

import apiresult.ApiResult;

public abstract class BasePendingResult<R extends ApiResult> {
    private final CountDownLatch done = new CountDownLatch(1);
    private R result;

    public BasePendingResult(GoogleApiClient client) {
    }

    /** The result this call gives for status. */
    public abstract R resultFromStatus(Status status);

    /** Completes the call with the result for status and wakes the waiters. */
    public final void complete(Status status) {
        result = resultFromStatus(status);
        done.countDown();
    }

    public final boolean isReady() {
        return done.getCount() == 0;
    }

    /** Waits until the call is completed and returns its result. */
    public final R await() throws InterruptedException {
        done.await();
        return result;
    }
}
