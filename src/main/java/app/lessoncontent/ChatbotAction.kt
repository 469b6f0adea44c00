/*
 * Three constants; NONE is the selected media type before any content arrives.
 */
package app.lessoncontent

/** Which medium of a lesson content is shown: its video, its audio, or neither. */
enum class ChatbotAction {
    NONE,
    VIDEO,
    AUDIO
}
