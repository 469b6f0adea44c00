/*
 * Builds CrashlyticsRecorder for Dagger from three providers: the FirebaseCrashlytics instance,
 * the user repository and a coroutine scope. get() reads each provider once, in that order, and
 * passes the values to newInstance, which calls the constructor directly. create wraps three
 * providers in a new factory. Every get() makes a separate recorder, as this class caches nothing.
 */
package app.crashlytics

import app.user.repository.UserRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Dagger's factory of [CrashlyticsRecorder] (the form dagger-compiler generates).
 */
class CrashlyticsRecorder_Factory(
    private val firebaseCrashlyticsProvider: javax.inject.Provider<out FirebaseCrashlytics>,
    private val userRepositoryProvider: javax.inject.Provider<out UserRepository>,
    private val coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>
) : dagger.internal.Factory<CrashlyticsRecorder> {
    /**
     * The coroutine scope is taken from its provider at this moment, so the recorder receives
     * whatever scope that binding supplies.
     */
    override fun get(): CrashlyticsRecorder = newInstance(firebaseCrashlyticsProvider.get(), userRepositoryProvider.get(), coroutineScopeProvider.get())

    companion object {
        @JvmStatic
        fun create(firebaseCrashlyticsProvider: javax.inject.Provider<out FirebaseCrashlytics>, userRepositoryProvider: javax.inject.Provider<out UserRepository>, coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>): CrashlyticsRecorder_Factory =
            CrashlyticsRecorder_Factory(firebaseCrashlyticsProvider, userRepositoryProvider, coroutineScopeProvider)

        @JvmStatic
        fun newInstance(firebaseCrashlytics: FirebaseCrashlytics, userRepository: UserRepository, coroutineScope: CoroutineScope): CrashlyticsRecorder =
            CrashlyticsRecorder(firebaseCrashlytics, userRepository, coroutineScope)
    }
}
