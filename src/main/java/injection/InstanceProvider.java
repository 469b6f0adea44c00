package injection;

/**
 * A dagger provider of one instance, as the generated factories hold them.
 */
public interface InstanceProvider<T> extends dagger.internal.Provider<T> {
}
