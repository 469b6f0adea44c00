/*
 * Base handler holding a code and weight that processes AudioPlayer events.
 */
package app.callbacks2

import app.audio.slowplayback.AudioPlayer

abstract class EventHandler(

    val code:Int,
    val weight:Int

) {

    abstract fun handle(event:AudioPlayer)

}
