/*
 * Dagger factory for the flag that says whether native speech recognition is available. get()
 * takes the Application from its provider and passes it to AppModule's method through the static
 * helper, which rejects a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideIsNativeSpeechRecognitionServiceAvailable.
 */
class IsNativeSpeechRecognitionServiceAvailableProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<Boolean> {
    /**
     * The check runs again on every call, because this factory keeps no value between calls.
     */
    override fun get(): Boolean = provideIsNativeSpeechRecognitionServiceAvailable(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): IsNativeSpeechRecognitionServiceAvailableProvider_Factory =
            IsNativeSpeechRecognitionServiceAvailableProvider_Factory(module, applicationProvider)

        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        @JvmStatic
        fun provideIsNativeSpeechRecognitionServiceAvailable(module: modules.AppModule, applicationProvider: android.app.Application): Boolean =
            Preconditions.checkNotNullFromProvides(module.provideIsNativeSpeechRecognitionServiceAvailable(applicationProvider))
    }
}
