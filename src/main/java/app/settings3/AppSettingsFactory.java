/*
 * Supplies a UiModeSwitcherImpl backed by the app settings repository; each get() call asks the
 * single provider for the repository and wraps it in a new switcher.
 */
package app.settings3;

import app.settings.AppSettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppSettingsFactory implements Factory {
	private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;
	
	public AppSettingsFactory( dagger.internal.Provider appSettingsRepositoryProvider ) {
		this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
	}
	
	@Override
	final public Object get() {
		final AppSettingsRepository appSettingsRepository = this.appSettingsRepositoryProvider.get();
		
		return new UiModeSwitcherImpl( appSettingsRepository );
	}
}
