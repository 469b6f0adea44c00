package api.request

import okhttp3.MultipartBody

/**
 * Not annotated for Gson; field names match the transcription API's form parts directly.
 */
data class OpenAiRequest private constructor(
    val model: String,
    val language: String,
    val temperature: String,
    val prompt: String,
    val file: MultipartBody.Part
) {
    // Model and temperature are fixed for every transcription request
    constructor(language: String, prompt: String, file: MultipartBody.Part) :
        this("whisper-1", language, "1.0", prompt, file)
}
