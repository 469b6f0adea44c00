/*
 * Switches a view between filling its parent in both dimensions and full width with wrapped
 * height. The isFullScreen flag makes a repeated enter or exit do nothing. Registered
 * PlayerStateHandler listeners are paused on entering and told to play on exiting.
 */
package ui.fullscreen

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.playback.FullScreenListener
import youtube.player.PlayerStateHandler

class FullScreenController(
    private val targetView: View,
) {
    private var isFullScreen: Boolean = false
    /**
     * Being a hash set, a listener added twice is held once, and the second add returns false.
     */
    private val fullScreenListeners: MutableSet<PlayerStateHandler> = hashSetOf()

    fun addFullScreenListener(
        listener: PlayerStateHandler,
    ): Boolean = fullScreenListeners.add(listener)

    fun enterFullScreen() {
        if (isFullScreen) {
            return
        }

        isFullScreen = true

        // Changes the view's existing params and sets them back so the view lays out again, which
        // needs the view to already have layout params.
        targetView.layoutParams = targetView.layoutParams.apply {
            this.width = MATCH_PARENT
            this.height = MATCH_PARENT
        }

        fullScreenListeners.forEach {
            it.pause()
        }
    }

    fun exitFullScreen() {
        if (!isFullScreen) {
            return
        }

        isFullScreen = false

        targetView.layoutParams = targetView.layoutParams.apply {
            this.width = MATCH_PARENT
            this.height = WRAP_CONTENT
        }

        fullScreenListeners.forEach {
            it.play()
        }
    }

    /**
     * Changes nothing unless this same instance is in the set.
     */
    fun removeFullScreenListener(fullScreenListener: FullScreenListener) {
        fullScreenListeners.remove(fullScreenListener)
    }


    fun toggleFullScreen() {
        if (isFullScreen) {
            exitFullScreen()
        } else {
            enterFullScreen()
        }
    }


}
