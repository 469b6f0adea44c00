/*
 * Produces a new LeaveReviewViewModelImpl on each get() call from three providers, each called
 * once per call in the order crashlytics, user repository, analytics; the stored providers are the
 * only state kept between calls.
 */
package app.factory.reporting;

import analytics2.Analytics;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportingStateFactory implements Factory {

    private final Provider<ExceptionRecorder> crashlyticsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<Analytics> analyticsProvider;

    /**
     * Stores the providers only; none is called until get().
     */
    public ReportingStateFactory(dagger.internal.Provider<ExceptionRecorder> crashlyticsProvider, dagger.internal.Provider<UserRepository> userRepositoryProvider, dagger.internal.Provider<Analytics> analyticsProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        return new LeaveReviewViewModelImpl(crashlyticsProvider.get(),userRepositoryProvider.get(),analyticsProvider.get());
    }
}
