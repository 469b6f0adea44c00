/*
 * Creates an OnboardingItemContainerViewModelImpl from an ExceptionRecorder and a UserRepository,
 * asking both providers anew on each get() call, so every call returns a new view model object.
 */
package app.onboarding;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import binding.BindingProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserFactory implements Factory {
    private final Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public UserFactory(Provider<ExceptionRecorder> provider, Provider<UserRepository> provider2) {
        this.crashlyticsProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    public Object get() {
        return new OnboardingItemContainerViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get());
    }
}
