package location.internal;

/**
 * Gives the bound service to the code that calls it; the service is null while not connected.
 */
public final class ServiceProvider<T> {
    public T service;

    /** Throws IllegalStateException unless connected. */
    public void checkConnected() {
        if (service == null) {
            throw new IllegalStateException("Location service not connected");
        }
    }

    public T getService() {
        checkConnected();
        return service;
    }
}
