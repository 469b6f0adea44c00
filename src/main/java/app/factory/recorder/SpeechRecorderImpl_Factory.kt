/*
 * Builds SpeechRecorderImpl for Dagger: create stores three providers, and each get resolves two
 * of them and calls newInstance, making a new recorder on every call.
 */
package app.factory.recorder

import analytics2.Analytics
import android.media.MediaRecorder
import java.io.File

/**
 * Dagger's factory of [SpeechRecorderImpl] (the form dagger-compiler generates). The recorder is
 * handed over as a provider, not as an instance.
 */
class SpeechRecorderImpl_Factory(
    private val mediaRecorderProvider: javax.inject.Provider<MediaRecorder>,
    private val recordedAudioFileProvider: javax.inject.Provider<out File>,
    private val analyticsProvider: javax.inject.Provider<out Analytics>
) : dagger.internal.Factory<SpeechRecorderImpl> {
    /**
     * Only the file and analytics providers are asked here, so building a recorder creates no
     * MediaRecorder.
     */
    override fun get(): SpeechRecorderImpl =
        newInstance(mediaRecorderProvider, recordedAudioFileProvider.get(), analyticsProvider.get())

    companion object {
        @JvmStatic
        fun create(
            mediaRecorderProvider: javax.inject.Provider<MediaRecorder>,
            recordedAudioFileProvider: javax.inject.Provider<out File>,
            analyticsProvider: javax.inject.Provider<out Analytics>
        ): SpeechRecorderImpl_Factory = SpeechRecorderImpl_Factory(mediaRecorderProvider, recordedAudioFileProvider, analyticsProvider)

        // Takes the MediaRecorder provider with its exact type and no out projection, because
        // SpeechRecorderImpl's constructor requires Provider<MediaRecorder>.
        @JvmStatic
        fun newInstance(mediaRecorderProvider: javax.inject.Provider<MediaRecorder>, outputFile: File, analytics: Analytics): SpeechRecorderImpl =
            SpeechRecorderImpl(mediaRecorderProvider, outputFile, analytics)
    }
}
