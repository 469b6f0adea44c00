/*
 * Unwraps a JSON object whose translations key holds the list of single translations.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TranslationDtoWrapper(
    @SerializedName("translations") val translations: List<SingleTranslation>
)
