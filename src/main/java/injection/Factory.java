package injection;

/**
 * A {@link Provider} that supports injection.
 *
 */
public interface Factory<T> extends Provider<T> {}
