/*
 * Gson maps each field to its JSON key in a text-to-speech request: the encoding, speaking rate
 * and pitch.
 */
package com.belriria.student.model.text_to_speech

import com.google.gson.annotations.SerializedName

data class AudioConfigDto(
    @SerializedName("audioEncoding") val audioEncoding: String,
    @SerializedName("speakingRate") val speakingRate: Float,
    @SerializedName("pitch") val pitch: Float
)
