/*
 * Posts text to a speech synthesis endpoint, passing the API key per call in the X-Goog-Api-Key
 * header, and maps the reply to a TextToSpeechDto.
 */
package api

import com.belriria.student.network.dto.TextToSpeechDto
import com.belriria.student.network.request.TextToSpeechRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TextToSpeechApi {
    @POST("v1/text:synthesize/")
    suspend fun synthesizeSpeech(
        @Header("X-Goog-Api-Key") apiKey: String,
        @Body request: TextToSpeechRequest
    ): TextToSpeechDto
}
