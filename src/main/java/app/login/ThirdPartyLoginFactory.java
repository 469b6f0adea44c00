package app.login;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginViewModel;

import tm.b_2;
import tm.d_2;

public final class ThirdPartyLoginFactory implements b_2 {
    private final ym.a_2<Analytics> analyticsProvider;
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<String> currentLanguageCodeProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;

    public ThirdPartyLoginFactory(d_2 provider, d_2 provider2, d_2 provider3, d_2 provider4) {
        // Constructor argument order differs from field order: crash recorder, repository,
        // analytics, then language code; swapping arguments at the call site mixes them silently.
        this.crashlyticsProvider = provider;
        this.userRepositoryProvider = provider2;
        this.analyticsProvider = provider3;
        this.currentLanguageCodeProvider = provider4;
    }

    @Override
    public final Object get() {
        // The language code provider itself is passed, not its value, so the view model reads the
        // current code when it needs it rather than at creation.
        return new ThirdPartyLoginViewModel(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.analyticsProvider.get(), this.currentLanguageCodeProvider);
    }
}
