package app.promotion;

import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;

import tm.b_2;
import tm.d_2;

public final class UserSessionFactory implements b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;

    public UserSessionFactory(d_2 provider, d_2 provider2) {
        this.crashlyticsProvider = provider;
        this.userRepositoryProvider = provider2;
    }

    @Override
    public final Object get() {
        // Each call builds a new view model, pulling fresh values from both providers; the
        // constructor's second argument feeds the repository, the first the recorder.
        return new PromotionCodeViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get());
    }
}
