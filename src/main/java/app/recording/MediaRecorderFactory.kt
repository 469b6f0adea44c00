/*
 * Lets callers obtain a configured MediaRecorder without knowing how it is set up.
 */
package app.recording

import android.media.MediaRecorder

interface MediaRecorderFactory {
    fun createRecorder(): MediaRecorder
}
