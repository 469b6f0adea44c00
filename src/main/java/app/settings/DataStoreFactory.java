/*
 * Builds an AppSettingsRepositoryImpl around the DataStore<AppSettings> taken from the stored
 * provider. Each get() call resolves the provider again and creates a new repository.
 */
package app.settings;

import androidx.datastore.core.DataStore;
import app.datastore.AppSettings;
import injection.Factory;
import dagger.internal.Provider;

public final class DataStoreFactory implements Factory {
    private final javax.inject.Provider<DataStore<AppSettings>> dataStoreProvider;

    public DataStoreFactory(Provider dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object get() {
        DataStore<AppSettings> dataStore = this.dataStoreProvider.get();
        return new AppSettingsRepositoryImpl(dataStore);
    }
}
