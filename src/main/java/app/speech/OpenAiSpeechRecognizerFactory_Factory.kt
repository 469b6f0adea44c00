/*
 * Builds OpenAiSpeechRecognizerFactory for Dagger from providers of the transcription repository
 * and the speech recorder. create wraps both providers, while get and newInstance construct the
 * factory.
 */
package app.speech

import app.factory.recorder.SpeechRecorder
import app.factory.prompt.OpenAiRepository
import speech.Recognizer
import speech.RecognizerFactory

/**
 * Dagger's factory of [OpenAiSpeechRecognizerFactory] (the form dagger-compiler generates).
 */
class OpenAiSpeechRecognizerFactory_Factory(
    private val openAiRepositoryProvider: javax.inject.Provider<out OpenAiRepository>,
    private val speechRecorderProvider: javax.inject.Provider<out SpeechRecorder>
) : dagger.internal.Factory<OpenAiSpeechRecognizerFactory> {
    /**
     * Resolves both providers on every call and returns a new factory; nothing is cached.
     */
    override fun get(): OpenAiSpeechRecognizerFactory = newInstance(openAiRepositoryProvider.get(), speechRecorderProvider.get())

    companion object {
        @JvmStatic
        fun create(openAiRepositoryProvider: javax.inject.Provider<out OpenAiRepository>, speechRecorderProvider: javax.inject.Provider<out SpeechRecorder>): OpenAiSpeechRecognizerFactory_Factory =
            OpenAiSpeechRecognizerFactory_Factory(openAiRepositoryProvider, speechRecorderProvider)

        // Builds directly from ready dependencies, in the same argument order as the constructor.
        @JvmStatic
        fun newInstance(openAiRepository: OpenAiRepository, speechRecorder: SpeechRecorder): OpenAiSpeechRecognizerFactory =
            OpenAiSpeechRecognizerFactory(openAiRepository, speechRecorder)
    }
}
