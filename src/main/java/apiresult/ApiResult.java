package apiresult;

/**
 * The result of an API call; a PendingCall completes with one. Status is one.
 */
public interface ApiResult {
}
