/*
 * Chooses which recognizer handles speech; a plain enum with no data on its constants.
 */
package com.belriria.student.feature.speech_recognition

/** The speech recognition engine: the device's own recognizer or the transcription service. */
enum class SrEngine {
    ANDROID,
    OPEN_AI
}
