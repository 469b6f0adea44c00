/*
 * The view model turns a target language and a speech-recognition flag into state flows for a
 * text-input screen. Until setTargetLanguage is called the arguments stay null, so the flows that
 * depend on the language emit nothing. Special characters come from the provider for the
 * language's parent code and are cased by a toggle flag. A button state is derived from the flag,
 * the recognizer state, the typed text and the interaction state, and a successful recognition
 * overwrites the input text.
 */
package app.imeaction

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.characters.CharacterProvider
import app.crashlytics.ExceptionRecorder
import app.dragdrop.PotentialAnswer
import app.factory.exercise.AnswerItem
import app.factory.exercise.AnswerState
import app.recording.SpeechRecognizerState
import app.recording.SpeechRecorder
import app.user.repository.UserRepository
import com.belriria.student.model.core.TargetLanguage
import app.keyboard.KeyboardState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserInputViewModel(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val specialCharactersProvider: CharacterProvider,
    private val speechRecognizerAdapter: SpeechRecorder
) : BaseViewModelImpl(crashlytics, userRepository), TextInputViewModel {

    /**
     * The language and speech flag travel together as one pair, and it is null until
     * setTargetLanguage sets it.
     */
    private val arguments = MutableStateFlow<Pair<TargetLanguage, Boolean>?>(null)
    private val firstArguments = arguments.filterNotNull()

    private val _specialCharactersInUpperCase by lazy {
        MutableStateFlow(false)
    }
    private val specialCharactersAreUpperCase = _specialCharactersInUpperCase.asStateFlow()

    private val targetLanguage =
        firstArguments.map { it.first }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val languageCode = targetLanguage.filterNotNull().map { it.parentLanguageRes.code }

    /**
     * Each character becomes an AnswerItem whose id and key are its index, so 'a' and 'b' with the
     * upper-case flag on give "A" with id 0 and "B" with id 1.
     */
    private val specialCharacters = combine(
        languageCode,
        specialCharactersAreUpperCase
    ) { code, asUpperCase ->
        specialCharactersProvider.getCharacters(code)
            .mapIndexed { index, char ->
                AnswerItem(
                    AnswerState.DEFAULT, PotentialAnswer(
                        text = if (asUpperCase) char.uppercaseChar().toString() else char.lowercase(),
                        id = index.toLong(),
                        isSelected = false
                    ), index.toLong()
                )
            }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    private val userInputText = MutableStateFlow<String?>(null)
    /**
     * Eager sharing keeps the latest flag ready for buttonState even before anything subscribes;
     * it is false until arguments arrive.
     */
    private val isSrEnabled = firstArguments.map { it.second }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val speechRecognizerState =
        speechRecognizerAdapter.getResults().stateIn(viewModelScope, whileViewSubscribed, SpeechRecognizerState.Idle)
    private val _keyboardState = MutableStateFlow(KeyboardState.CLOSED)
    private val keyboardState = _keyboardState.asStateFlow()
    private val _interactionState = MutableStateFlow(InteractionState.ENABLED)
    private val interactionState = _interactionState.asStateFlow()

    /**
     * This is true only while the keyboard is not closed and the provider returned at least one
     * character.
     */
    private val shouldShowSpecialCharacters =
        combine(keyboardState, specialCharacters) { state, chars ->
            state != KeyboardState.CLOSED && chars.isNotEmpty()
        }.stateIn(viewModelScope, whileViewSubscribed, false)

    private val buttonState = combine(
        isSrEnabled,
        speechRecognizerState,
        userInputText,
        interactionState
    ) { isSrEnabled, srState, userInput, interactionState ->
        val hasInput = !userInput.isNullOrBlank()

        // The branch order decides the result: TYPING_ONLY is checked first and overrides speech,
        // so "hi" typed there gives SEND_DISABLED even with speech enabled. With speech on, typed
        // text gives SEND even while recognition has started.
        when {
            interactionState == InteractionState.TYPING_ONLY && hasInput -> ButtonState.SEND_DISABLED

            interactionState == InteractionState.TYPING_ONLY && !hasInput -> ButtonState.SR_IDLE

            !isSrEnabled && !hasInput -> ButtonState.SUBMIT_DISABLED

            !isSrEnabled && hasInput -> ButtonState.SUBMIT

            isSrEnabled && hasInput -> ButtonState.SEND

            // Recognition started
            isSrEnabled && srState is SpeechRecognizerState.RecognitionStarted -> ButtonState.SR_STARTED

            // Fallback
            else -> ButtonState.SR_IDLE
        }
    }.stateIn(viewModelScope, whileViewSubscribed, ButtonState.SUBMIT_DISABLED)

    init {
        // Recognized speech replaces the current input text
        viewModelScope.launch {
            // The recognized words are joined with single spaces, so ["good", "morning"] becomes
            // "good morning", which replaces the existing text rather than appending to it.
            speechRecognizerState.filterIsInstance<SpeechRecognizerState.Success>().collect {
                userInputText.value = it.result.joinToString(" ")
            }
        }
    }

    /**
     * Loading reports whether the special characters are shown, not a loading process.
     */
    override val loading = shouldShowSpecialCharacters
    override val inputText = userInputText
    override val inputState: SpeechRecorder = speechRecognizerAdapter
    override val suggestions = specialCharacters
    override fun onClear() {
        // An empty string and null both count as no input in buttonState.
        userInputText.value = ""
    }
    /**
     * sendEnabled reports the upper-case flag that onSendClicked flips.
     */
    override val sendEnabled = specialCharactersAreUpperCase
    override val language = keyboardState
    override val inputActions = interactionState
    /**
     * Changing this mode immediately changes the derived button state.
     */
    override fun onInputAction(interactionState: InteractionState) {
        _interactionState.value = interactionState
    }

    override fun onSendClicked() {
        _specialCharactersInUpperCase.update { !it }
    }

    override fun onSubmitClicked() {
        // Submitting only clears the text, which moves the button back to its no-input state.
        onClear()
    }
    override val inputMode = buttonState
    override fun onStart() {

    }

    /**
     * The keyboard state controls whether special characters are shown and is exposed as language.
     */
    override fun setLanguage(keyboardState: KeyboardState) {
        _keyboardState.value = keyboardState
    }

    /**
     * Each call replaces both values, and later calls also flow through, because only null is
     * filtered out.
     */
    override fun setTargetLanguage(targetLanguage: TargetLanguage, enableSR: Boolean) {
        arguments.value = targetLanguage to enableSR
    }
}
