package com.belriria.student.network.request

import com.belriria.student.model.text_to_speech.AudioConfigDto
import com.belriria.student.model.text_to_speech.TextToSpeechMessageDto
import com.belriria.student.model.text_to_speech.VoiceDto
import com.google.gson.annotations.SerializedName

/** Body of the text-to-speech synthesis call. */
data class TextToSpeechRequest(
    @SerializedName("input") val input: TextToSpeechMessageDto,
    @SerializedName("voice") val voice: VoiceDto,
    @SerializedName("audioConfig") val audioConfig: AudioConfigDto
)
