/*
 * Builds SpeechRecognizer instances directed at one specific recognition service, named by a
 * component string given at construction. Each createRecognizer call returns a new recognizer.
 */
package speechrecognition

import android.content.ComponentName
import android.content.Context
import android.speech.SpeechRecognizer

/**
 * Provides an object [SpeechRecognizer] bound to the native speech recognition component
 */
class NativeRecognizerProvider : RecognizerProvider {
    private val applicationContext: Context
    private val nativeSrComponentName: String
    constructor(
        applicationContext: Context,
        nativeSrComponentName: String
    ) {
        this.applicationContext = applicationContext
        this.nativeSrComponentName = nativeSrComponentName
    }

    override fun createRecognizer(): SpeechRecognizer {
        // The string must be in flattened "package/class" form for unflattenFromString to parse it
        // into a ComponentName.
        val recognizer: SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(
            applicationContext,
            ComponentName.unflattenFromString(nativeSrComponentName)
        )

        return recognizer
    }
}
