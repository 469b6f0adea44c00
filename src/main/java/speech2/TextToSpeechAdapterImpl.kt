/*
 * Synthesizes speech through a text-to-speech API and keeps the returned base64 MP3 in an
 * in-memory map. speak returns a cold flow: each collection builds a cache key from the text,
 * speed and chatbot voice settings, calls requestAudio only on a miss, then emits one Audio
 * holding a data URI. requestAudio assembles the request DTOs and sends them with the API key.
 * Every collection of every flow this instance returns shares the same cache map.
 */
package speech2

import api.TextToSpeechApi
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.text_to_speech.AudioConfigDto
import com.belriria.student.model.text_to_speech.TextToSpeechMessageDto
import com.belriria.student.model.text_to_speech.VoiceDto
import com.belriria.student.network.request.TextToSpeechRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TextToSpeechAdapterImpl(
    private val textToSpeechApi: TextToSpeechApi,
    private val apiKey: String
) : TextToSpeechAdapter {

    /**
     * Base64 audio keyed by text, speed and the chatbot's language, voice and pitch; kept for the
     * adapter's lifetime, never evicted.
     */
    private val cache = mutableMapOf<String, String>()

    /**
     * Nothing runs until the flow is collected. A failing API call propagates as an exception
     * through the flow and leaves no cache entry, because the map is written only after
     * requestAudio returns.
     */
    override fun speak(text: String, speed: Float, chatbot: Chatbot): Flow<Audio> {
        return flow {
            // The key includes the chatbot's language, voice and pitch, so audio is reused only for
            // the same voice settings.
            val key = text + "-" + speed + "-" + chatbot.languageCode + "-" +
                chatbot.voice.voiceName + "-" + chatbot.pitch

            if (!cache.containsKey(key)) {
                val audioContent =
                    requestAudio(
                        text = text,
                        languageCode = chatbot.languageCode,
                        voiceName = chatbot.voice.voiceName,
                        speed = speed,
                        pitch = chatbot.pitch.toFloat()
                    )
                // Storing the content before emitting lets the next collection with the same key
                // skip the network call.
                cache[key] = audioContent
            }

            // Emits exactly once per collection. The content is read back from the cache, so hits
            // and misses build the same data URI.
            emit(Audio("data:audio/mp3;base64,${cache[key]}"))
        }
    }

    private suspend fun requestAudio(
        text: String,
        languageCode: String,
        voiceName: String,
        speed: Float,
        pitch: Float
    ) : String {
        // The voice name is the language code and the chatbot's voice name joined by a hyphen, so
        // "en-US" with "Wavenet-A" gives "en-US-Wavenet-A". Speed becomes the speaking rate, and
        // pitch arrives already converted to a float.
        val request = TextToSpeechRequest(
            input = TextToSpeechMessageDto(text = text),
            voice = VoiceDto(languageCode, name = "$languageCode-$voiceName"),
            audioConfig = AudioConfigDto(
                audioEncoding = "MP3",
                speakingRate = speed,
                pitch = pitch
            )
        )

        // Only the response's audioContent is kept. That base64 string is later placed after the
        // data-URI prefix in speak.
        return textToSpeechApi.synthesizeSpeech(apiKey, request).audioContent
    }
}
