/*
 * Backs the conversation speed screen. It mirrors the stored speed setting into
 * conversationSpeedMode and derives the five list rows from that state. selectSpeed lets the user
 * pick a mode in memory only; showError writes the mode back to the settings repository and then
 * emits Close. playSample speaks a fixed sample sentence in the chatbot's language at the row's
 * speed and passes the audio to the player.
 */
package app.conversationspeed

import androidx.lifecycle.viewModelScope
import app.action.emptyActionFlow
import app.audio.slowplayback.AudioPlayer
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.localization.ResourceProvider
import app.settings.AppSettingsRepository
import app.datastore.AppSettings
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.model.core.LanguageRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import speech2.TextToSpeechAdapter

class ConversationSpeedViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val textToSpeechAdapter: TextToSpeechAdapter,
    private val audioPlayer: AudioPlayer,
    private val resourceProvider: ResourceProvider
) : BaseViewModelImpl(crashlytics, userRepository), ConversationSpeedView {

    private lateinit var chatbot: Chatbot

    /**
     * Starts at DEFAULT until the first stored value arrives from the collector in init, and
     * selectSpeed writes here as well.
     */
    private val conversationSpeedMode = MutableStateFlow(AppSettings.ConversationSpeedMode.DEFAULT)

    /**
     * Every item gets the current mode, so each one can compare it with its own speed to show the
     * selection.
     */
    override val speedItems = conversationSpeedMode.map {
        // stateIn starts with an empty list, so the screen can see no rows before the first mode
        // has been mapped.
        listOf(
            ConversationSpeedItem.Default(it),
            ConversationSpeedItem.Slow(it),
            ConversationSpeedItem.Normal(it),
            ConversationSpeedItem.Fast(it),
            ConversationSpeedItem.VeryFast(it)
        )
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * showError emits Close here for the fragment to act on.
     */
    override val actions = emptyActionFlow<ConversationSpeedEvent>()

    init {
        // Keeps the selection in sync with the stored setting
        viewModelScope.launch {
            // A stored value overwrites any unsaved selection made with selectSpeed, since both
            // write the same state.
            appSettingsRepository.conversationSpeedMode.collectLatest {
                conversationSpeedMode.value = it
            }
        }
    }

    override fun openChatbot(chatbot: Chatbot) {
        // Replaces any earlier chatbot, and later samples use the new one.
        this.chatbot = chatbot
    }

    override fun playSample(conversationSpeedItem: ConversationSpeedItem) {
        // Items without a play button ignore the click, so no speech is requested for them.
        if (!conversationSpeedItem.hasPlayButton) return
        viewModelScope.launch {
            // Reads the lateinit chatbot, so openChatbot must run before any play click, or this
            // throws UninitializedPropertyAccessException.
            val targetLanguage = chatbot.targetLanguage
            val text = resourceProvider.getString(
                when (targetLanguage?.parentLanguageRes) {
                    LanguageRes.EN -> R.string.conversation_speed_tts_text_en
                    LanguageRes.DE -> R.string.conversation_speed_tts_text_de
                    LanguageRes.FR -> R.string.conversation_speed_tts_text_fr
                    LanguageRes.ES -> R.string.conversation_speed_tts_text_es
                    else -> throw IllegalArgumentException("There is no chatbot sample text for this language: ${targetLanguage?.parentLanguageRes}")
                }
            )

            // The speed comes from the row's own mode via toSpeed, not from the selected mode, so
            // each row plays at its own speed.
            textToSpeechAdapter.speak(text, conversationSpeedItem.speedMode.toSpeed(), chatbot)
                .processErrors {
                    // A failed speak registers a retry that reruns the whole click handler with
                    // the same item, text lookup included.
                    setRetry("onPlaySoundButtonClicked") {
                        // Each retry launches a new coroutine in viewModelScope rather than
                        // resuming this one.
                        playSample(
                            conversationSpeedItem
                        )
                    }
                }.collect(audioPlayer::load)
        }
    }

    override fun close() {
        // Stops only the player; a speak flow still collecting in viewModelScope can pass more
        // audio to play afterwards.
        audioPlayer.stop()
    }

    override fun selectSpeed(conversationSpeedItem: ConversationSpeedItem) {
        // Changes only the in-memory state. The rows are rebuilt, but nothing is saved until
        // showError runs.
        conversationSpeedMode.value = conversationSpeedItem.speedMode
    }

    override fun showError() {
        viewModelScope.launch {
            // Saving comes before the close event, so the screen closes only after
            // updateSettingsState returns without throwing.
            appSettingsRepository.setConversationSpeedMode(conversationSpeedMode.value)
            actions.emit(ConversationSpeedEvent.Close)
        }
    }
}
