/*
 * Builds the dashboard view model for Dagger from six injected dependencies. The constructor only
 * stores the providers, and nothing is resolved until get() is called. Each get() call asks every
 * provider for a value in a fixed order and passes the results straight to a new
 * DashboardViewModelImpl, so every call yields a separate view model. Whether the dependencies
 * themselves are shared depends on how each provider was bound.
 */
package app.dashboard.viewmodel;

import app.classroom.events.ClassroomEventBus;
import app.classroom2.ClassroomRepository;
import app.crashlytics.ExceptionRecorder;
import app.model.BuildFlavor;
import app.sensor.ShakeDetector;
import app.user.repository.UserRepository;

public final class ClassroomFactory implements dagger.internal.Factory {
    /**
     * Each field is assigned once in the constructor and then only read in get(); their order
     * matches the view model's constructor arguments.
     */
    private final javax.inject.Provider<ExceptionRecorder> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<ClassroomRepository> classroomRepositoryProvider;
    private final javax.inject.Provider<ShakeDetector> shakeDetectorProvider;
    private final javax.inject.Provider<ClassroomEventBus> eventBusProvider;
    private final javax.inject.Provider<BuildFlavor> flavorProvider;

    public ClassroomFactory(dagger.internal.Provider crashlyticsProvider, dagger.internal.Provider userRepositoryProvider, dagger.internal.Provider classroomRepositoryProvider, dagger.internal.Provider shakeDetectorProvider, dagger.internal.Provider eventBusProvider, dagger.internal.Provider flavorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.classroomRepositoryProvider = classroomRepositoryProvider;
        this.shakeDetectorProvider = shakeDetectorProvider;
        this.eventBusProvider = eventBusProvider;
        this.flavorProvider = flavorProvider;
    }

    /**
     * Calls each provider once per invocation, so a provider with no scope supplies a fresh
     * dependency to each new view model.
     */
    @Override
    public final Object get() {
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        ClassroomRepository classroomRepository = this.classroomRepositoryProvider.get();
        ShakeDetector shakeDetector = this.shakeDetectorProvider.get();
        ClassroomEventBus eventBus = this.eventBusProvider.get();
        BuildFlavor flavor = this.flavorProvider.get();
        return new DashboardViewModelImpl(crashlytics, userRepository, classroomRepository, shakeDetector, eventBus, flavor);
    }
}
