package injection;

import java.util.Objects;

/**
 * Calls the delegate at most once and returns that first result on every later get().
 */
public final class ScopedProvider<T> implements Provider<T> {
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> provider;
  /**
   * Both fields are volatile so the unsynchronized first read in get() sees a fully published
   * value.
   */
  private volatile Object instance;

  public static <P extends Provider<T>, T> Provider<T> scoped(P delegate) {
    Objects.requireNonNull(delegate);
    // Already scoped, so wrapping it again would only add another lock.
    if (delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider<T> scopedProvider = new ScopedProvider<>();
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.provider = delegate;
    return scopedProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // provider is non-null while instance == UNINITIALIZED: both are set in scoped(),
          // and provider is reset to null below once the instance is stored.
          result = provider.get();
          Object value = instance;
          // provider.get() may re-enter this get() on the same thread, because the lock is
          // reentrant. That is accepted only if it stored this same object.
          if (value != UNINITIALIZED && value != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + value
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          // A null result is cached too, because it differs from UNINITIALIZED.
          instance = result;
          // Null out provider to free the reference to the object and make it eligible for GC
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
