package injection;

/**
 * A {@link javax.inject.Provider} that supports injection.
 *
 */
public interface Provider<T> extends javax.inject.Provider<T> {}
