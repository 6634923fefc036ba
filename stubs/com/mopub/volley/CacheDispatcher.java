// Stands in for the volley network library's CacheDispatcher: only its queue of requests waiting for the cache.
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher {
    public final BlockingQueue<Request> mCacheQueue;

    public CacheDispatcher(BlockingQueue<Request> cacheQueue) {
        this.mCacheQueue = cacheQueue;
    }
}
