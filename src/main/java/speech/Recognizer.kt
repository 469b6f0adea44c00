/*
 * Contract for a speech recognizer: a listener, session control, and suspending recognition from
 * an Intent.
 */
package speech

import android.content.Intent


interface Recognizer {
    fun setListener(listener: RecognitionListener2)
    fun notifyRecognitionError()
    fun start()
    fun stop()
    fun cancel()
    suspend fun recognize(file: Intent)
}
