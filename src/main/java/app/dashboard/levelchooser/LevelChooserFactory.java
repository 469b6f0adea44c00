package app.dashboard.levelchooser;

import analytics2.Analytics;
import app.content.repository.ContentRepository;
import app.crashlytics.ExceptionRecorder;
import app.user.repository.UserRepository;
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserViewModelImpl;

/**
 * Creates a LevelChooserViewModelImpl on each get(), with no caching, so every request produces a
 * separate instance.
 */
public final class LevelChooserFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<ContentRepository> contentRepositoryProvider;

    private final ym.a_2<Analytics> analyticsProvider;

    public LevelChooserFactory(tm.d_2 crashlyticsProvider,
                        tm.d_2 userRepositoryProvider,
                        tm.d_2 contentRepositoryProvider,
                        tm.d_2 analyticsProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the view model constructor: crash recorder, user repository,
        // content repository, analytics.
        return new LevelChooserViewModelImpl(
                crashlyticsProvider.get(),
                userRepositoryProvider.get(),
                contentRepositoryProvider.get(),
                analyticsProvider.get()
        );
    }
}
