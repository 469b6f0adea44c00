package app.concurrency;

/**
 * Container to store a value used only when the current thread matches the initial thread that class instance
 * is created from
 */
public final class ThreadBoundValue<T> {
    private final T value;
    private final Thread thread;

    public ThreadBoundValue(T value) {
        this.value = value;
        // Records the creating thread; only that thread can read the value.
        thread = Thread.currentThread();
    }

    public final boolean hasValue() {
        return thread == Thread.currentThread();
    }

    /**
     * Returns the value, which may be null, only on the creating thread. Any other thread gets
     * IllegalStateException.
     */
    public final T getValue() {
        if (!hasValue()) {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }

        return value;
    }
}
