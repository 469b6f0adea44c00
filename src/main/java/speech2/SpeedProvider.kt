/*
 * Maps an integer level to a speech playback speed.
 */
package speech2

interface SpeedProvider {
    fun speedFor(level: Int): Float
}
