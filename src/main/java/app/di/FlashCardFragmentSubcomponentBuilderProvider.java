/*
 * Provides flash card fragment subcomponent builders through the untyped Provider interface.
 * Callers cast the returned Object.
 */
package app.di;

import dagger.internal.Provider;
import di.AppComponentImpl;

/**
 * Creates a new FlashCardFragmentSubcomponentBuilder on each request.
 */
public final class FlashCardFragmentSubcomponentBuilderProvider implements Provider<Object> {
    /**
     * Final and set only by the constructor. Each builder is created from what getAppComponentImpl
     * returns for it.
     */
    public final AppComponentImpl appComponent;

    public FlashCardFragmentSubcomponentBuilderProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new FlashCardFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponent));
    }
}
