/*
 * Supplies a fresh LessonTranscriptFragmentSubcomponentFactory, built from the component's
 * appComponentImpl field, each time get is called.
 */
package app.di;

import di.AppComponentImpl;

public final class StorageProvider implements dagger.internal.Provider<Object> {
    public final AppComponentImpl appComponent;

    public StorageProvider(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new LessonTranscriptFragmentSubcomponentFactory(appComponent.appComponentImpl);
    }
}
