/*
 * Builds a ClassroomJoinViewModelImpl on each get from six providers, reading every provider again
 * on each call.
 */
package classroomjoin

import app.classroom.events.ClassroomEventBus
import app.classroom2.ClassroomRepository
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import classroom.join.ClassroomJoinViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger's factory of [ClassroomJoinViewModelImpl] (the form dagger-compiler generates).
 */
class ClassroomJoinViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<out ExceptionRecorder>,
    private val userRepositoryProvider: Provider<out UserRepository>,
    private val classroomRepositoryProvider: Provider<out ClassroomRepository>,
    private val classroomPPUrlProvider: Provider<out String>,
    private val classroomTaCUrlProvider: Provider<out String>,
    private val eventBusProvider: Provider<out ClassroomEventBus>,
) : Factory<ClassroomJoinViewModelImpl> {
    /**
     * The value of classroomPPUrlProvider goes fourth and that of classroomTaCUrlProvider fifth.
     * Both are Strings, so swapping them would still compile and would silently swap the two URLs.
     * The argument order must match the constructor.
     */
    override fun get(): ClassroomJoinViewModelImpl = ClassroomJoinViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        classroomRepositoryProvider.get(),
        classroomPPUrlProvider.get(),
        classroomTaCUrlProvider.get(),
        eventBusProvider.get(),
    )
}
