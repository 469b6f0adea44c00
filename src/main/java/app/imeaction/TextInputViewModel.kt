/*
 * Declares what a text-input screen model exposes: read-only state flows for input, send
 * availability, keyboard state, suggestions, loading and button mode, plus callbacks for user
 * events.
 */
package app.imeaction

import app.factory.exercise.AnswerItem
import app.keyboard.KeyboardState
import app.recording.SpeechRecorder
import com.belriria.student.model.core.TargetLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface TextInputViewModel {
    val inputState: SpeechRecorder
    val inputActions: StateFlow<InteractionState>
    /**
     * Unlike the other flows this one is mutable, so callers can write text straight into it, and
     * it allows null.
     */
    val inputText: MutableStateFlow<String?>
    val sendEnabled: StateFlow<Boolean>
    val language: StateFlow<KeyboardState>
    val suggestions: StateFlow<List<AnswerItem>>
    val loading: StateFlow<Boolean>
    val inputMode: StateFlow<ButtonState>
    fun onSubmitClicked()
    fun onStart()
    fun onInputAction(interactionState: InteractionState)
    fun onClear()
    fun setLanguage(keyboardState: KeyboardState)
    /**
     * Takes the target language together with a placement flag in one call.
     */
    fun setTargetLanguage(targetLanguage: TargetLanguage, placementEnabled: Boolean)
    fun onSendClicked()
}
