/*
 * Settings for one recording: a language code and an expected expression, which can be null.
 */
package app.recording

data class RecordParams(
    val languageCode: String,
    val expectedExpression: String?
)
