package apicore;

/**
 * Holds a listener and the key it is registered under; notifiers reach the listener through it.
 */
public final class ListenerHolder<L> {
    public final L listener;
    public final ListenerKey<L> key;

    public ListenerHolder(L listener) {
        this.listener = listener;
        this.key = new ListenerKey<>(listener);
    }

    /** Hands the listener to notifier; if that throws, the notifier is told it failed. */
    public void notifyListener(Notifier<? super L> notifier) {
        try {
            notifier.notifyListener(listener);
        } catch (RuntimeException e) {
            notifier.onNotifyFailed();
            throw e;
        }
    }

    /** Equal for holders of the same listener object. */
    public static final class ListenerKey<L> {
        public final L listener;

        public ListenerKey(L listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ListenerKey && ((ListenerKey<?>) obj).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }

    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyFailed();
    }
}
