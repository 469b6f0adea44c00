/*
 * Data holder for transcript text, kept as a single mutable String property.
 */
package app.speech

data class OpenAiTranscriptDto(
    var text: String
)
