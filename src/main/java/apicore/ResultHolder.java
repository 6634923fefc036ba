package apicore;

/**
 * Something a callback completes with a result; PendingCall is the one the callbacks use.
 */
public interface ResultHolder<R> {
}
