/*
 * Posts a chatbot message to an address chosen at call time; the @Url argument replaces the
 * configured endpoint, so callers pass the full target address.
 */
package api

import api.request.ChatbotMessageRequest
import app.dto.ChatbotAnswerDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DynamicUrlApi {
    @POST
    suspend fun postToUrl(
        @Body request: ChatbotMessageRequest,
        @Url baseUrl: String
    ): ChatbotAnswerDto
}
