/*
 * Buckets levels into conversation speed modes and converts the chosen mode to a float speed.
 */
package speech2

import app.datastore.AppSettings

class SpeedProviderImpl : SpeedProvider {
    override fun speedFor(level: Int): Float {
        // Level 5 maps to NORMAL and 8 to FAST. Negative levels and anything above 9 fall through
        // to VERY_FAST.
        return when {
            level == 0 -> AppSettings.ConversationSpeedMode.SLOW.toSpeed()
            level in 1..6 -> AppSettings.ConversationSpeedMode.NORMAL.toSpeed()
            level in 7..9 -> AppSettings.ConversationSpeedMode.FAST.toSpeed()
            else -> AppSettings.ConversationSpeedMode.VERY_FAST.toSpeed()
        }
    }
}
