/*
 * Dagger factory that builds a new ClassroomMenuLeaveViewModelImpl on every get call. The three
 * providers are stored at construction and queried again inside each get. Each view model
 * therefore receives whatever those providers return at that moment, and the providers, not this
 * class, decide whether instances are shared.
 */
package app.classroom.leave;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import app.classroom2.ClassroomRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClassroomFactory implements Factory {
		private final Provider<ExceptionRecorder> crashlyticsProvider;
		private final Provider<UserRepository> userRepositoryProvider;
		private final Provider<ClassroomRepository> classroomRepositoryProvider;
	
	/**
	 * Raw providers are assigned to typed fields without a check; a provider yielding the wrong
	 * type makes get throw ClassCastException.
	 */
	public ClassroomFactory(Provider crashlyticsProvider,
			Provider userRepositoryProvider,
			Provider classroomRepositoryProvider) {
				this.crashlyticsProvider = crashlyticsProvider;
				this.userRepositoryProvider = userRepositoryProvider;
				this.classroomRepositoryProvider = classroomRepositoryProvider;
	}
	
		@Override
		public Object get() {
				ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
				UserRepository userRepository = this.userRepositoryProvider.get();
				ClassroomRepository classroomRepository = this.classroomRepositoryProvider.get();
		// Argument order must match the view model constructor: recorder, user repository,
		// classroom repository.
		ClassroomMenuLeaveViewModelImpl instance = new ClassroomMenuLeaveViewModelImpl(
				crashlytics,userRepository,classroomRepository
		);
				return instance;
		}
}
