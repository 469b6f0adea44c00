package inject;

/**
 * A dagger provider as the generated factories receive it (their constructors take raw
 * InternalProvider arguments and keep them as typed dagger providers).
 */
public interface InternalProvider<T> extends dagger.internal.Provider<T> {
}
