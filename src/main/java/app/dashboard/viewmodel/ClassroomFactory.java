package app.dashboard.viewmodel;

import app.classroom.events.ClassroomEventBus;
import app.classroom2.ClassroomRepository;
import app.crashlytics.ExceptionRecorder;
import app.model.BuildFlavor;
import app.sensor.ShakeDetector;
import app.user.repository.UserRepository;

/**
 * Creates a new DashboardViewModelImpl on every get(), asking each provider for its dependency at
 * that moment.
 */
public final class ClassroomFactory implements tm.b_2 {
    private final ym.a_2<ExceptionRecorder> crashlyticsProvider;
    private final ym.a_2<UserRepository> userRepositoryProvider;
    private final ym.a_2<ClassroomRepository> classroomRepositoryProvider;
    private final ym.a_2<ShakeDetector> shakeDetectorProvider;
    private final ym.a_2<ClassroomEventBus> eventBusProvider;
    private final ym.a_2<BuildFlavor> flavorProvider;

    /**
     * All six parameters share one type, so swapping two still compiles; order alone ties each
     * provider to its field.
     */
    public ClassroomFactory(tm.d_2 crashlyticsProvider, tm.d_2 userRepositoryProvider, tm.d_2 classroomRepositoryProvider, tm.d_2 shakeDetectorProvider, tm.d_2 eventBusProvider, tm.d_2 flavorProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.classroomRepositoryProvider = classroomRepositoryProvider;
        this.shakeDetectorProvider = shakeDetectorProvider;
        this.eventBusProvider = eventBusProvider;
        this.flavorProvider = flavorProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried on each call, not in the constructor, so later changes to what
        // they supply are picked up.
        ExceptionRecorder crashlytics = this.crashlyticsProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        ClassroomRepository classroomRepository = this.classroomRepositoryProvider.get();
        ShakeDetector shakeDetector = this.shakeDetectorProvider.get();
        ClassroomEventBus eventBus = this.eventBusProvider.get();
        BuildFlavor flavor = this.flavorProvider.get();
        return new DashboardViewModelImpl(crashlytics, userRepository, classroomRepository, shakeDetector, eventBus, flavor);
    }
}
