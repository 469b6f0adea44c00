/*
 * Creates a new UserSettingsRepositoryImpl on each get call, pulling a preferences DataStore and a
 * settings API from the stored providers. No instance is cached, so any scoping depends on how
 * callers wrap this factory.
 */
package app.user.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import api.SettingsApi;
import injection.Factory;
import injection.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSettingsRepositoryFactory implements Factory<UserSettingsRepositoryImpl> {
  private final javax.inject.Provider<DataStore<Preferences>> dataStoreProvider;

  private final javax.inject.Provider<SettingsApi> userSettingsApiProvider;

  public UserSettingsRepositoryFactory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SettingsApi> userSettingsApiProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.userSettingsApiProvider = userSettingsApiProvider;
  }

  @Override
  public final UserSettingsRepositoryImpl get() {
    // Providers are queried in constructor-argument order: the data store first, then the settings
    // API.
    return new UserSettingsRepositoryImpl(dataStoreProvider.get(), userSettingsApiProvider.get());
  }
}
