/*
 * Checks that CacheEnqueueTask puts its request on the dispatcher's cache queue. When the thread
 * is already interrupted, it queues nothing and leaves the interrupt flag set.
 */
package app.queue;

import static org.junit.Assert.*;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

public class CacheEnqueueTaskTest {
    @Test
    public void queuesTheRequestAndKeepsAnInterrupt() {
        CacheDispatcher dispatcher = new CacheDispatcher(new LinkedBlockingQueue<>());
        Request request = new Request();
        new CacheEnqueueTask(dispatcher, request).run();
        assertSame(request, dispatcher.mCacheQueue.poll());

        Thread.currentThread().interrupt();
        new CacheEnqueueTask(dispatcher, request).run();
        // Thread.interrupted also clears the flag, so the flag does not carry into later tests.
        assertTrue(Thread.interrupted());
        assertTrue(dispatcher.mCacheQueue.isEmpty());
    }
}
