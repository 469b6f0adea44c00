/*
 * Runnable that blanks the given YouTube seek bar's video duration label whenever it runs.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar

class ClearDurationTextRunnable(private val seekBar: YouTubePlayerSeekBar) : Runnable {
    override fun run() {
        seekBar.videoDurationTextView.text = ""
    }
}
