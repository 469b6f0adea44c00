/*
 * Builds SpeechRecognizerAdapterImpl for Dagger from the application, the recognizer manager, the
 * app settings repository, a coroutine scope and analytics. create only wraps the five providers.
 * get resolves each one on every call and hands them to newInstance, the plain constructor call.
 * Each get therefore gives a new adapter with its own result flow, mode, params and recognizer.
 */
package app.recording

import analytics2.Analytics
import android.app.Application
import app.settings.AppSettingsRepository
import kotlinx.coroutines.CoroutineScope
import speech.RecognizerManager

/**
 * Dagger's factory of [SpeechRecognizerAdapterImpl] (the form dagger-compiler generates).
 */
class SpeechRecognizerAdapterImpl_Factory(
    private val applicationProvider: javax.inject.Provider<out Application>,
    private val recognizerManagerProvider: javax.inject.Provider<out RecognizerManager>,
    private val appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>,
    private val coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>,
    private val analyticsProvider: javax.inject.Provider<out Analytics>
) : dagger.internal.Factory<SpeechRecognizerAdapterImpl> {
    /**
     * Nothing is cached here: two gets give two adapters with separate result flows. Results reach
     * only the collectors of the instance that was started.
     */
    override fun get(): SpeechRecognizerAdapterImpl = newInstance(
        applicationProvider.get(), recognizerManagerProvider.get(), appSettingsRepositoryProvider.get(),
        coroutineScopeProvider.get(), analyticsProvider.get()
    )

    companion object {
        // Stores the five providers without resolving any of them.
        @JvmStatic
        fun create(
            applicationProvider: javax.inject.Provider<out Application>,
            recognizerManagerProvider: javax.inject.Provider<out RecognizerManager>,
            appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>,
            coroutineScopeProvider: javax.inject.Provider<out CoroutineScope>,
            analyticsProvider: javax.inject.Provider<out Analytics>
        ): SpeechRecognizerAdapterImpl_Factory = SpeechRecognizerAdapterImpl_Factory(
            applicationProvider, recognizerManagerProvider, appSettingsRepositoryProvider, coroutineScopeProvider, analyticsProvider
        )

        // The argument order matches the adapter's constructor exactly: application, manager,
        // settings, scope, analytics.
        @JvmStatic
        fun newInstance(
            application: Application,
            recognizerManager: RecognizerManager,
            appSettingsRepository: AppSettingsRepository,
            coroutineScope: CoroutineScope,
            analytics: Analytics
        ): SpeechRecognizerAdapterImpl =
            SpeechRecognizerAdapterImpl(application, recognizerManager, appSettingsRepository, coroutineScope, analytics)
    }
}
