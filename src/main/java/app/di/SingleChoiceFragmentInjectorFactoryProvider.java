/*
 * Provides single choice fragment injector factories through the untyped Provider interface. The
 * caller casts the Object that get() returns.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new SingleChoiceFragmentInjectorFactory on each request.
 */
public final class SingleChoiceFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * Final and set only by the constructor. Every factory is built from what getAppComponentImpl
     * returns for it.
     */
    public final AppComponentImpl appComponent;

    public SingleChoiceFragmentInjectorFactoryProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new SingleChoiceFragmentInjectorFactory(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
