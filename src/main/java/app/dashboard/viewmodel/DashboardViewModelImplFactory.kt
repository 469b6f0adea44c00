/*
 * get() pulls each of the six dependencies from its provider at call time and passes them
 * positionally into the view model's constructor. Nothing is cached here, so whether two view
 * models share a dependency is decided only by each provider's own binding.
 */
package app.dashboard.viewmodel

import app.classroom.events.ClassroomEventBus
import app.classroom2.ClassroomRepository
import app.crashlytics.ExceptionRecorder
import app.model.BuildFlavor
import app.sensor.ShakeDetector
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider

/** Makes a new DashboardViewModelImpl from what the providers give, on every get(). */
class DashboardViewModelImplFactory(
    private val crashlyticsProvider: Provider<ExceptionRecorder>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val classroomRepositoryProvider: Provider<ClassroomRepository>,
    private val shakeDetectorProvider: Provider<ShakeDetector>,
    private val eventBusProvider: Provider<ClassroomEventBus>,
    private val flavorProvider: Provider<BuildFlavor>
) : Factory<DashboardViewModelImpl> {
    override fun get(): DashboardViewModelImpl = DashboardViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), classroomRepositoryProvider.get(),
        shakeDetectorProvider.get(), eventBusProvider.get(), flavorProvider.get()
    )
}
