/*
 * Dagger factory that creates a new DebugLessonsViewModel on each get call. It resolves the
 * exception recorder, the user repository and the build flavor from their providers and passes
 * them positionally to the view model's constructor.
 */
package app.factory.debug;

import app.crashlytics.ExceptionRecorder;
import app.model.BuildFlavor;
import app.user.repository.UserRepository;
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModel;

public final class DebugLessonsFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<BuildFlavor> flavorProvider;

    public DebugLessonsFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider flavorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.flavorProvider = flavorProvider;
    }

    @Override
    public final Object get() {
        // Each provider is read once per get, in the order recorder, repository, flavor, and the
        // values go to the view model in that same order.
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        BuildFlavor flavor = this.flavorProvider.get();
        return new DebugLessonsViewModel(crashlytics, userRepository, flavor);
    }
}
