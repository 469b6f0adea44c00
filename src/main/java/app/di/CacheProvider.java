/*
 * Supplies a fresh FlashCardBottomSheetFragmentSubcomponentFactory, built from the component's
 * appComponentImpl field, each time get is called.
 */
package app.di;

import di.AppComponentImpl;

public final class CacheProvider implements dagger.internal.Provider<Object> {
    public final AppComponentImpl appComponent;

    public CacheProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new FlashCardBottomSheetFragmentSubcomponentFactory(appComponent.appComponentImpl);
    }
}
