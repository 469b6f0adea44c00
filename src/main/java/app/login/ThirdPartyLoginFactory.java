/*
 * Dagger factory for the third-party login view model: it holds four providers and, on each get,
 * resolves three of them into the constructor. The language code provider is handed over
 * unresolved.
 */
package app.login;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThirdPartyLoginFactory implements Factory {
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final Provider<String> currentLanguageCodeProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    /**
     * Argument order is crashlytics, user repository, analytics, language code, which differs from
     * the field declaration order; callers must follow this order.
     */
    public ThirdPartyLoginFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.crashlyticsProvider = provider;
        this.userRepositoryProvider = provider2;
        this.analyticsProvider = provider3;
        this.currentLanguageCodeProvider = provider4;
    }

    @Override
    public final Object get() {
        // The language provider is passed as-is, so the view model can read the current code later
        // rather than one value fixed at creation.
        return new ThirdPartyLoginViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.analyticsProvider.get(), this.currentLanguageCodeProvider);
    }
}
