/*
 * Maps an SrEngine to the Recognizer to use, and clear() drops any recognizers held.
 */
package speech

import com.belriria.student.feature.speech_recognition.SrEngine

interface RecognizerManager {
    fun recognizerFor(srEngine: SrEngine): Recognizer
    fun clear()
}
