/*
 * Dagger factory for android.speech.SpeechRecognizer. get() takes a RecognizerProvider from its
 * provider and passes it to AppModule.provideNativeSpeechRecognizer through the static helper,
 * which rejects a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideNativeSpeechRecognizer.
 */
class NativeSpeechRecognizerProvider_Factory(
    private val module: modules.AppModule,
    private val nativeSpeechRecognizerFactoryImplProvider: Provider<out speechrecognition.RecognizerProvider>
) : Factory<android.speech.SpeechRecognizer> {
    /**
     * The module is called again on every get(); this class never keeps a recognizer between
     * calls.
     */
    override fun get(): android.speech.SpeechRecognizer = provideNativeSpeechRecognizer(module, nativeSpeechRecognizerFactoryImplProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, nativeSpeechRecognizerFactoryImplProvider: Provider<out speechrecognition.RecognizerProvider>): NativeSpeechRecognizerProvider_Factory =
            NativeSpeechRecognizerProvider_Factory(module, nativeSpeechRecognizerFactoryImplProvider)

        @JvmStatic
        fun provideNativeSpeechRecognizer(module: modules.AppModule, nativeSpeechRecognizerFactoryImplProvider: speechrecognition.RecognizerProvider): android.speech.SpeechRecognizer =
            Preconditions.checkNotNullFromProvides(module.provideNativeSpeechRecognizer(nativeSpeechRecognizerFactoryImplProvider))
    }
}
