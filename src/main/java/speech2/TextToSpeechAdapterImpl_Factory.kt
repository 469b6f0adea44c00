/*
 * Builds TextToSpeechAdapterImpl from a text-to-speech API client and an API key string, both
 * taken from Dagger providers.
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

/**
 * Dagger's factory of [TextToSpeechAdapterImpl] (the form dagger-compiler generates).
 */
class TextToSpeechAdapterImpl_Factory(
    private val textToSpeechApiProvider: javax.inject.Provider<out TextToSpeechApi>,
    private val apiKeyProvider: javax.inject.Provider<out String>
) : dagger.internal.Factory<TextToSpeechAdapterImpl> {
    /**
     * Each call resolves both providers again and returns a new adapter. Whether the API client is
     * shared depends on how its binding is scoped.
     */
    override fun get(): TextToSpeechAdapterImpl = newInstance(textToSpeechApiProvider.get(), apiKeyProvider.get())

    companion object {
        // create only stores the two providers and resolves neither, so nothing is fetched until
        // get runs.
        @JvmStatic
        fun create(textToSpeechApiProvider: javax.inject.Provider<out TextToSpeechApi>, apiKeyProvider: javax.inject.Provider<out String>): TextToSpeechAdapterImpl_Factory =
            TextToSpeechAdapterImpl_Factory(textToSpeechApiProvider, apiKeyProvider)

        // Takes resolved values in the constructor's order, the API client first and then the key,
        // for callers that already hold both.
        @JvmStatic
        fun newInstance(textToSpeechApi: TextToSpeechApi, apiKey: String): TextToSpeechAdapterImpl =
            TextToSpeechAdapterImpl(textToSpeechApi, apiKey)
    }
}
