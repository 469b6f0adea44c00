/*
 * RecognizerFactory that builds a new OpenAiSpeechRecognizer on each create call, handing every
 * instance the same repository and speech recorder this factory was given.
 */
package app.speech

import app.factory.recorder.SpeechRecorder
import app.factory.prompt.OpenAiRepository
import speech.Recognizer
import speech.RecognizerFactory

class OpenAiSpeechRecognizerFactory(
    private val openAiRepository: OpenAiRepository,
    private val speechRecorder: SpeechRecorder
) : RecognizerFactory {
    override fun create(): Recognizer {
        return OpenAiSpeechRecognizer(
            openAiRepository,
            speechRecorder
        )
    }
}
