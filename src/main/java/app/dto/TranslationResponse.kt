package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The translate endpoint's answer: {"data":{"translations":[{"translatedText":...}]}}; one text is
 * sent per call, so the first translation is the one asked for.
 */
data class TranslationResponse(
    @SerializedName("data") val data: TranslationDtoWrapper
) {
    val translatedText: String
        get() = data.translations.first().translatedText
}
