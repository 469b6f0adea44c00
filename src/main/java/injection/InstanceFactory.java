package injection;

import java.util.Objects;

/**
 * A {@link Provider} that always provides the same instance of null-disallowed type {@code T}.
 */
public final class InstanceFactory<T> implements Factory<T> {
  private static final InstanceFactory<Object> NULL_INSTANCE_FACTORY =
      new InstanceFactory<>(null);

  private final T instance;

  /**
   * The constructor stores null without checking; only of() rejects it.
   */
  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  /**
   * Returns a new factory that always provides the same instance of provided type {@code T}.
   */
  public static <T> InstanceFactory<T> of(T instance) {
    // Passing null throws NullPointerException with this message.
    return new InstanceFactory<>(Objects.requireNonNull(instance, "instance cannot be null"));
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    return instance;
  }
}
