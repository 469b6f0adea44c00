/*
 * Dagger factory whose get creates a new LevelChooserViewModelImpl on every call from four
 * providers, passed in field order: crashlytics, user repository, content repository, analytics.
 */
package app.dashboard.levelchooser;

import analytics2.Analytics;
import app.content.repository.ContentRepository;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserViewModelImpl;

public final class LevelChooserFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<ContentRepository> contentRepositoryProvider;

    private final javax.inject.Provider<Analytics> analyticsProvider;

    /**
     * Providers arrive as raw types; only this parameter order ties each argument to its field, so
     * reordering the parameters silently swaps dependencies.
     */
    public LevelChooserFactory(dagger.internal.Provider crashlyticsProvider,
                        dagger.internal.Provider userRepositoryProvider,
                        dagger.internal.Provider contentRepositoryProvider,
                        dagger.internal.Provider analyticsProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // Each provider's get runs once per call; whether the returned objects are reused is
        // decided by the provider.
        return new LevelChooserViewModelImpl(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                contentRepositoryProvider.get(),
                analyticsProvider.get()
        );
    }
}
