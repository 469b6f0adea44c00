/*
 * Hands out one Recognizer per SrEngine, built on first request by that engine's factory and
 * reused afterwards. clear() empties the cache so the next request builds a fresh one.
 */
package speech

import com.belriria.student.feature.speech_recognition.SrEngine

class CachingRecognizerManager(
    private val androidSpeechRecognizerFactory: RecognizerFactory,
    private val openAiSpeechRecognizerFactory: RecognizerFactory) : RecognizerManager {
    // One recognizer per engine, created on first use and kept until clear()
    private val recognizers = mutableMapOf<SrEngine, Recognizer>()

    /**
     * getOrPut calls a factory only when no recognizer is cached for this engine, so each
     * factory's create() runs at most once between clears.
     */
    override fun recognizerFor(srEngine: SrEngine): Recognizer = recognizers.getOrPut(srEngine) {
        when(srEngine) {
            SrEngine.ANDROID -> androidSpeechRecognizerFactory.create()
            SrEngine.OPEN_AI -> openAiSpeechRecognizerFactory.create()
        }
    }

    override fun clear() {
        recognizers.values.forEach {
            it.start()
        }

        recognizers.clear()
    }
}
