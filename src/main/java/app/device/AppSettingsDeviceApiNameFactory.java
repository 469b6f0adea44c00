/*
 * Supplies a DeviceRepositoryImpl through Dagger's Factory interface. The constructor only stores
 * three providers. Each get() call resolves them and passes the results to a new
 * DeviceRepositoryImpl, so building the factory never touches the repository, API or name.
 */
package app.device;

import api.DeviceApi;
import app.settings.AppSettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppSettingsDeviceApiNameFactory implements Factory<DeviceRepositoryImpl> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<String> deviceNameProvider;

  public AppSettingsDeviceApiNameFactory(dagger.internal.Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      dagger.internal.Provider<DeviceApi> deviceApiProvider, dagger.internal.Provider<String> deviceNameProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.deviceNameProvider = deviceNameProvider;
  }

  @Override
  public final DeviceRepositoryImpl get() {
    // Providers are resolved in constructor-argument order on every call. If any of them throws,
    // the exception leaves get() and no repository is built.
    AppSettingsRepository appSettingsRepository = appSettingsRepositoryProvider.get();
    DeviceApi deviceApi = deviceApiProvider.get();
    String deviceName = deviceNameProvider.get();
    return new DeviceRepositoryImpl(appSettingsRepository, deviceApi, deviceName);
  }
}
