/*
 * Contract for speech recording: callers set params, listener and mode, then start or cancel, and
 * collect recognizer states from a shared flow.
 */
package app.recording

import com.belriria.student.feature.speech_recognition.SrMode

import pronunciation.TapClassification

import kotlinx.coroutines.flow.SharedFlow

interface SpeechRecorder {

    fun start()

    fun cancel()

    fun setParams(params: RecordParams)

    fun setListener(listener: TapClassification)

    fun setMode(mode: SrMode)

    fun getResults(): SharedFlow<SpeechRecognizerState>

}
