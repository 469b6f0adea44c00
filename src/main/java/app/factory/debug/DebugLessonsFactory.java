package app.factory.debug;

import app.crashlytics.ExceptionRecorder;
import app.model.BuildFlavor;
import app.user.repository.UserRepository;
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModel;

public final class DebugLessonsFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;

    private final ym.a_2<UserRepository> userRepositoryProvider;

    private final ym.a_2<BuildFlavor> flavorProvider;

    public DebugLessonsFactory(tm.d_2 crashlyticsProvider, tm.d_2 userRepositoryProvider, tm.d_2 flavorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.flavorProvider = flavorProvider;
    }

    /**
     * A new view model is built on every call; the flavor is read once here and not re-read later.
     */
    @Override
    public final Object get() {
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        BuildFlavor flavor = this.flavorProvider.get();
        return new DebugLessonsViewModel(crashlytics, userRepository, flavor);
    }
}
