/*
 * Factory that takes a ContentApi from its provider and wraps it in a new ContentRepositoryImpl on
 * every get call, so no repository instance is cached here.
 */
package app.content.repository;

import api.ContentApi;
import injection.Factory;
import inject.InternalProvider;
import dagger.internal.Provider;

public final class ContentApiFactory implements Factory {
    private final Provider<ContentApi> contentApiProvider;

    public ContentApiFactory(InternalProvider contentApiProvider) {
        this.contentApiProvider = contentApiProvider;
    }

    @Override
    public final Object get() {
        ContentApi contentApi = contentApiProvider.get();
        return new ContentRepositoryImpl(contentApi);
    }
}
