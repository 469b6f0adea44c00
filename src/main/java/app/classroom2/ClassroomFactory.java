/*
 * Builds a ClassroomRepositoryImpl on demand. Each get() call pulls the classroom API, the
 * date-time provider, the app settings repository and the user repository from the four providers
 * held since construction. It then passes them to the repository constructor in that order.
 */
package app.classroom2;

import api.ClassroomApi;
import app.factory.datetime.DateTimeProvider;
import app.settings.AppSettingsRepository;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomFactory implements Factory {
	private final Provider<ClassroomApi> classroomApiProvider;
	private final Provider<DateTimeProvider> dateTimeProvider;
	private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	
	public ClassroomFactory( dagger.internal.Provider classroomApiProvider, dagger.internal.Provider dateTimeProvider, dagger.internal.Provider appSettingsRepositoryProvider, dagger.internal.Provider userRepositoryProvider ) {
		this.classroomApiProvider = classroomApiProvider;
		this.dateTimeProvider = dateTimeProvider;
		this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
		this.userRepositoryProvider = userRepositoryProvider;
	}
	
	/**
	 * Each provider is asked once per call, so whether instances are shared depends on how each
	 * provider is scoped, not on this factory.
	 */
	@Override
	public Object get() {
		final ClassroomApi classroomApi = this.classroomApiProvider.get();
		final DateTimeProvider dateTimeProvider = this.dateTimeProvider.get();
		final AppSettingsRepository appSettingsRepository = this.appSettingsRepositoryProvider.get();
		final UserRepository userRepository = this.userRepositoryProvider.get();
		
		return new ClassroomRepositoryImpl( classroomApi, dateTimeProvider, appSettingsRepository, userRepository );
	}
}
