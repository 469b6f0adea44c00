package app.recording

import analytics2.Analytics
import android.app.Application
import android.content.Intent
import android.speech.RecognizerIntent
import app.settings.AppSettingsRepository
import app.speech.OpenAiSpeechRecognizer
import com.belriria.student.feature.speech_recognition.SrEngine
import com.belriria.student.feature.speech_recognition.SrMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pronunciation.TapClassification
import speech.RecognitionListener2
import speech.Recognizer
import speech.RecognizerManager

/**
 * Runs one recognition round per [start] on the engine the mode picks (the preferred mode from the
 * app settings while none is set) and publishes each step on [getResults]. With both engines, an
 * error of the device recognizer hands the round over to the transcription service.
 */
class SpeechRecognizerAdapterImpl(
    private val application: Application,
    private val recognizerManager: RecognizerManager,
    private val appSettingsRepository: AppSettingsRepository,
    private val coroutineScope: CoroutineScope,
    private val analytics: Analytics
) : SpeechRecorder {

    private val results = MutableSharedFlow<SpeechRecognizerState>(replay = 1, extraBufferCapacity = 8)
    private var params = RecordParams("", null)
    private var mode = SrMode.NOT_SET
    private var recognizer: Recognizer? = null
    private var job: Job? = null

    override fun getResults(): SharedFlow<SpeechRecognizerState> = results

    override fun setParams(params: RecordParams) {
        this.params = params
    }

    override fun setMode(mode: SrMode) {
        this.mode = mode
    }

    // Releasing the push-to-talk button ends listening; the recognizer then reports its result.
    override fun setListener(listener: TapClassification) {
        if (listener == TapClassification.ActionUp) recognizer?.stop()
    }

    override fun start() {
        job?.cancel()
        job = coroutineScope.launch {
            val mode = if (mode == SrMode.NOT_SET) appSettingsRepository.preferredSrMode.first() else mode
            val engine = if (mode == SrMode.USE_OPEN_AI_ENGINE) SrEngine.OPEN_AI else SrEngine.ANDROID
            recognize(engine, fallBack = mode == SrMode.USE_BOTH_ENGINES)
        }
    }

    override fun cancel() {
        job?.cancel()
        recognizer?.cancel()
        recognizer = null
        results.tryEmit(SpeechRecognizerState.Idle)
    }

    private suspend fun recognize(engine: SrEngine, fallBack: Boolean) {
        val recognizer = recognizerManager.recognizerFor(engine)
        this.recognizer = recognizer
        recognizer.setListener(object : RecognitionListener2 {
            override fun onResults(results: List<String>) {
                this@SpeechRecognizerAdapterImpl.results.tryEmit(SpeechRecognizerState.Success(results))
            }

            override fun onEndOfSpeech() {
                results.tryEmit(SpeechRecognizerState.Loading)
            }

            override fun onError(error: Int) {
                if (fallBack && engine == SrEngine.ANDROID) {
                    job = coroutineScope.launch { recognize(SrEngine.OPEN_AI, fallBack = false) }
                } else {
                    results.tryEmit(SpeechRecognizerState.Error(error))
                }
            }
        })
        results.emit(SpeechRecognizerState.RecognitionStarted)
        recognizer.recognize(recognizerIntent())
    }

    private fun recognizerIntent() = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, params.languageCode)
        .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, application.packageName)
        .putExtra(OpenAiSpeechRecognizer.EXTRA_EXPECTED_EXPRESSION, params.expectedExpression)
}
