/*
 * Gson model holding one translated text from a JSON response.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SingleTranslation(
    @SerializedName("translatedText")
    val translatedText: String
)
