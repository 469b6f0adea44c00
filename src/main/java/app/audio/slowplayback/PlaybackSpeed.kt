package app.audio.slowplayback

/**
 * Rate multipliers passed to the player's speed setting; SLOW plays at 70%.
 */
enum class PlaybackSpeed(val speedRate: Float) {
    NORMAL(speedRate = 1.0f),

    SLOW(speedRate = 0.7f)
}
