package auth.login;

/**
 * A dagger provider of one dependency, as the generated factories receive them (raw).
 */
public interface DependencyProvider<T> extends dagger.internal.Provider<T> {
}
