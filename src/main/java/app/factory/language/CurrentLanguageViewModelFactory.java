/*
 * Supplies the welcome-screen view model with three dependencies resolved when it is created and a
 * fourth, the current language code, passed on as a provider that has not been called.
 */
package app.factory.language;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory produces WelcomeViewModelImpl, a new one per get().
 */
public final class CurrentLanguageViewModelFactory implements Factory {

    private final Provider<ExceptionRecorder> crashlyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<Analytics> analyticsProvider;

    /**
     * Kept as a Provider rather than a String because get() forwards the provider itself, so the
     * view model can read the code whenever it needs it instead of keeping one value fixed at
     * creation.
     */
    private final Provider<String> currentLanguageCodeProvider;

    public CurrentLanguageViewModelFactory(dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider, dagger.internal.Provider<UserRepository> userRepositoryProvider, dagger.internal.Provider<Analytics> analyticsProvider, dagger.internal.Provider<String> currentLanguageCodeProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.currentLanguageCodeProvider = currentLanguageCodeProvider;
    }

    @Override
    public final Object get() {
        // Only three providers are called here; currentLanguageCodeProvider is passed without
        // .get() because the view model takes the provider in this position.
        return new WelcomeViewModelImpl(crashlyticsProvider.get(),userRepositoryProvider.get(),analyticsProvider.get(),currentLanguageCodeProvider);
    }
}
