/*
 * Builds a new MediaRecorder on each call that records from the microphone into an MPEG-4 file
 * with AMR narrowband audio at the path given to the constructor. prepare is not called here, so
 * the caller must prepare the recorder before starting it.
 */
package app.recording

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

class AndroidMediaRecorderFactory(
    private val appContext: Context,
    private val mediaFilePath: String
) : MediaRecorderFactory {
    override fun createRecorder(): MediaRecorder {
        val recorder = when {
            // The constructor that takes a Context needs API 31 (S) or later; older versions use
            // the one with no arguments.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> MediaRecorder(appContext)
            else -> MediaRecorder()
        }
        recorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(mediaFilePath)
            // The limit is in milliseconds, so 10000 stops recording after 10 seconds.
            setMaxDuration(10000)
        }
        return recorder
    }

}
