package pronunciation

/**
 * What the pronunciation screen is doing: nothing, playing the expression's audio, or recording.
 */
enum class PronunciationState {
    IDLE,
    AUDIO_PLAYBACK,
    RECORDING
}
