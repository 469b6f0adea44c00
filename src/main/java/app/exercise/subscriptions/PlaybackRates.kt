package app.exercise.subscriptions

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate

/** The player's rate nearest to this speed factor (0.7 becomes RATE_0_5; the player has no 0.7). */
internal fun Float.toPlaybackRate(): PlaybackRate = listOf(
    PlaybackRate.RATE_0_25 to 0.25f, PlaybackRate.RATE_0_5 to 0.5f, PlaybackRate.RATE_1 to 1f,
    PlaybackRate.RATE_1_5 to 1.5f, PlaybackRate.RATE_2 to 2f
).minByOrNull { (_, factor) -> kotlin.math.abs(factor - this) }!!.first
