/*
 * Names the three screen states that the pronunciation view model derives from recognizer and
 * player state.
 */
package pronunciation

/**
 * What the pronunciation screen is doing: nothing, playing the expression's audio, or recording.
 */
enum class PronunciationState {
    IDLE,
    AUDIO_PLAYBACK,
    RECORDING
}

/** The helpers that pair events with the playback state name it this way. */
typealias PlaybackState = PronunciationState
