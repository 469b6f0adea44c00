package binding;

/**
 * A dagger provider of one binding; generated components and factories pass these around raw.
 */
public interface BindingProvider<T> extends dagger.internal.Provider<T> {
}
