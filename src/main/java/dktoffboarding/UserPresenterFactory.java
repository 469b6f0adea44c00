/*
 * Dagger factory that creates a new DktOffboardingViewModelImpl on each get() call from an
 * exception recorder and a user repository, each read from its provider at call time.
 */
package dktoffboarding;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserPresenterFactory implements Factory {
    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    @Override
    public final Object get() {
        ExceptionRecorder exceptionRecorder = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        return new DktOffboardingViewModelImpl(exceptionRecorder, userRepository);
    }

    public UserPresenterFactory(Provider crashlytics, Provider userRepository) {
        // The providers are raw, so swapping the two arguments compiles and fails only when get()
        // assigns the provided value, as a ClassCastException.
        this.crashlyticsProvider = crashlytics;
        this.userRepositoryProvider = userRepository;
    }
}
