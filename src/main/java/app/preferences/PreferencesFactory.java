/*
 * Produces a new LegacyMigratorImpl on each get() call. It is built from the SharedPreferences,
 * user repository and Gson instance obtained from the three providers given to the constructor.
 */
package app.preferences;

import android.content.SharedPreferences;

import app.user.repository.UserRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory {
	private final Provider<SharedPreferences> sharedPreferencesProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<Gson> gsonProvider;
	
	public PreferencesFactory( dagger.internal.Provider sharedPreferencesProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider gsonProvider ) {
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.gsonProvider = gsonProvider;
	}
	
	/**
	 * The providers are read in the same order the migrator's constructor takes their values, and
	 * this factory keeps nothing between calls.
	 */
	@Override
	final public Object get() {
		final SharedPreferences sharedPreferences = this.sharedPreferencesProvider.get();
		final UserRepository userRepository = this.userRepositoryProvider.get();
		final Gson gson = this.gsonProvider.get();
		
		return new LegacyMigratorImpl( sharedPreferences, userRepository, gson );
	}
}
