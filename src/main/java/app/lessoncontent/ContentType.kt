/*
 * Two constants with no payload; GRAMMAR is declared first, so its ordinal is zero.
 */
package app.lessoncontent

/**
 * Kind of a lesson's content page: a grammar explanation (shown without the transcript header)
 * or the transcript of a video/audio lesson.
 */
enum class ContentType {
    GRAMMAR,
    VIDEO_AUDIO
}
