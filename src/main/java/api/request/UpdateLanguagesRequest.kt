/*
 * Carries the target and source language codes under learned_language_id and language_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * skip_language_check is sent as true unless a caller passes false.
 */
data class UpdateLanguagesRequest(
    @SerializedName("learned_language_id")
    private val targetLanguageCode: String,
    @SerializedName("language_id")
    private val sourceLanguageCode: String,
    @SerializedName("skip_language_check")
    private val skipLanguageCheck: Boolean = true
)
