/*
 * Holds the text to speak, which Gson serializes under the key text.
 */
package com.belriria.student.model.text_to_speech

import com.google.gson.annotations.SerializedName

data class TextToSpeechMessageDto(
    @SerializedName("text") val text: String
)
