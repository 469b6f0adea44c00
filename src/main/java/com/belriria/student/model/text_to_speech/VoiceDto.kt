/*
 * Names the voice by language code and name, which Gson writes under those same JSON keys.
 */
package com.belriria.student.model.text_to_speech

import com.google.gson.annotations.SerializedName

data class VoiceDto(
    @SerializedName("languageCode") val languageCode: String,
    @SerializedName("name") val name: String
)
