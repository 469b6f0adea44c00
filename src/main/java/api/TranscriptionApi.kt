/*
 * Uploads an audio file as a multipart form for transcription; model, language, temperature and
 * prompt each become a named form part, while the file part carries its own name and content type.
 */
package api

import app.speech.OpenAiTranscriptDto
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TranscriptionApi {

    @Multipart
    @POST("audio/transcriptions")
    suspend fun transcribeAudio(
        @Part("model") model: String,
        @Part("language") language: String,
        @Part("temperature") temperature: String,
        @Part("prompt") prompt: String,
        @Part file: MultipartBody.Part
    ): OpenAiTranscriptDto
}
