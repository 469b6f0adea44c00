package api.request

import yq.b0_2

/**
 * Not annotated for Gson; field names match the transcription API's form parts directly.
 */
data class OpenAiRequest private constructor(
    val model: String,
    val language: String,
    val temperature: String,
    val prompt: String,
    val file: b0_2.c_2
) {
    // Model and temperature are fixed for every transcription request
    constructor(language: String, prompt: String, file: b0_2.c_2) :
        this("whisper-1", language, "1.0", prompt, file)
}
