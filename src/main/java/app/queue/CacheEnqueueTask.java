package app.queue;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

/** Puts the request into the dispatcher's queue, restoring the interrupt flag if interrupted. */
public class CacheEnqueueTask implements Runnable {
  public final CacheDispatcher dispatcher;
  public final Request request;

  public CacheEnqueueTask(CacheDispatcher dispatcher, Request request) {
    this.dispatcher = dispatcher;
    this.request = request;
  }

  @Override public void run() {
    try {
      dispatcher.mCacheQueue.put(request);
    } catch (InterruptedException e) {
      // Re-set the flag so callers on this thread still see the interrupt; the request stays
      // unqueued.
      Thread.currentThread().interrupt();
    }
  }
}
