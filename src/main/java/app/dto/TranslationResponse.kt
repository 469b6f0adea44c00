package app.dto

import com.google.gson.annotations.SerializedName

/** The translation service's answer: {"data":{"translations":[{"translatedText":...}]}}. */
data class TranslationResponse(
    @SerializedName("data") val data: TranslationDtoWrapper
) {
    /** The first (for one query, the only) translation. */
    val translatedText: String
        get() = data.translations.first().translatedText
}
