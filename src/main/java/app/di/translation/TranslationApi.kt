/*
 * Declares a Retrofit GET to the relative path v2, sending key, text, source and target codes and
 * a format as query parameters, and suspends until a TranslationResponse is decoded.
 */
package app.di.translation

import app.dto.TranslationResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TranslationApi {

    @GET("v2")
    suspend fun translate(
        @Query("key") apiKey: String,
        @Query("q") originalText: String,
        @Query("source") sourceLanguageCode: String,
        @Query("target") targetLanguageCode: String,
        @Query("format") format: String
    ): TranslationResponse

}
