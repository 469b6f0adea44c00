/*
 * Three constants with no payload, one per medium, compared only by identity.
 */
package app.lessoncontent

/**
 * The instruction line above a lesson's content: watch the video, listen to the audio, or read.
 */
enum class ContentInstruction {
    VIDEO,
    AUDIO,
    TEXT
}
