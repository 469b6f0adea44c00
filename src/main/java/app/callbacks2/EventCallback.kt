/*
 * Single-method callback that receives an AudioPlayer as its event.
 */
package app.callbacks2

import app.audio.slowplayback.AudioPlayer

fun interface EventCallback {

    fun onEvent(event:AudioPlayer)

}
