/*
 * Defines play and pause controls for a player implementation.
 */
package youtube.player

interface PlayerStateHandler {
    fun play()
    fun pause()
}
