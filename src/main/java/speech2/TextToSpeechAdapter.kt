/*
 * Declares speech synthesis of text at a given speed in a chatbot's voice, delivered as a flow of
 * audio.
 */
package speech2

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.Flow

interface TextToSpeechAdapter {
    fun speak(text: String, speed: Float, chatbot: Chatbot): Flow<Audio>
}
