/*
 * Backs the in-lesson menu. Three setting flows are cached as state, combined into the row list
 * and filtered by whether startConversation supplied a chatbot. Taps become LessonMenuAction
 * commands, with two exceptions. The vocabulary row first reads the current user and the remaining
 * learning time, and may send the learner to the shop instead. The report row also emits a support
 * email request on baseActionsFlow. Switch changes are saved in a launched coroutine, and the
 * ContentStateHolder side forwards every call and flow to the injected learningTimer.
 */
package app.lessonmenu

import app.action.actionFlowOf
import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.base.UserSupportResult
import app.content.ContentStateHolder
import app.crashlytics.ExceptionRecorder
import app.settings.AppSettingsRepository
import app.settings2.MenuKind
import app.settings2.SettingItem
import app.settings2.isSwitch
import app.user.repository.UserRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model for the in-lesson menu. It builds the visible setting items, handles taps and switch
 * changes, and forwards the learning-timer state from the injected ContentStateHolder.
 */
class LessonMenuViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val learningTimer: ContentStateHolder,
    private val analytics: Analytics
) : BaseViewModelImpl(crashlytics, userRepository), LessonMenuViewModel, ContentStateHolder {

    /**
     * Menu commands go out here; the support email request goes on the inherited baseActionsFlow
     * instead.
     */
    override val actions = actionFlowOf<LessonMenuAction>()
    /**
     * Cached so the switch handler can compare against .value; it reads false until the
     * repository's first value arrives.
     */
    private val isSilentModeEnabled = appSettingsRepository
        .silentModeEnabled
        .stateIn(viewModelScope, whileViewSubscribed, false)
    /**
     * Both the setting's default and the initial state are true, so slow audio reads as on until a
     * stored value says otherwise.
     */
    private val isSlowAudioPlaybackEnabled = userSettingsRepository
        .getSetting(SettingKey.SLOW_AUDIO_PLAYBACK, true)
        .stateIn(viewModelScope, whileViewSubscribed, true)
    private val isAutomaticTeachbotHelpEnabled = appSettingsRepository
        .automaticTeachbotHelpEnabled
        .stateIn(viewModelScope, whileViewSubscribed, false)
    /**
     * The list is rebuilt whenever any of the three settings emits, and starts empty until the
     * first combined value arrives.
     */
    private val menuItems = combine(
        isSilentModeEnabled, isSlowAudioPlaybackEnabled, isAutomaticTeachbotHelpEnabled
    ) { isSilentModeEnabled, isSlowAudioPlaybackEnabled, isAutomaticTeachbotHelpEnabled ->
        buildList {
            // The filter reads chatbot at rebuild time, so startConversation must run before
            // collection starts, or the list shows the non-chatbot items until a setting changes.
            add(SettingItem.OpenVocabularyLessonForChatbot)
            add(SettingItem.ConversationSpeed)
            // Switch rows carry their current value, so each settings change yields new items and
            // a new list.
            add(SettingItem.AutomaticChatbotHelp(isAutomaticTeachbotHelpEnabled))
            add(SettingItem.SilentMode(isSilentModeEnabled))
            add(SettingItem.SlowAudio(isSlowAudioPlaybackEnabled, MenuKind.LESSON_MENU))
            add(SettingItem.RestartConversation)
            add(SettingItem.RestartTutorial)
            // SilentMode and ReportError fall to the else branch and always stay. Worked: with
            // chatbot null the rows are SilentMode, SlowAudio and ReportError. With a chatbot
            // whose vocabularyLessonId is set, they are the vocabulary row, ConversationSpeed,
            // AutomaticChatbotHelp, SilentMode, RestartConversation, RestartTutorial and
            // ReportError. Without that id, the vocabulary row is dropped.
            add(SettingItem.ReportError)
        }.filter {
            // Chatbot-related items are only shown for chatbot lessons, slow audio only for other lessons
            when (it) {
                is SettingItem.SlowAudio -> chatbot == null
                is SettingItem.OpenVocabularyLessonForChatbot -> chatbot?.vocabularyLessonId != null
                is SettingItem.ConversationSpeed, is SettingItem.AutomaticChatbotHelp, SettingItem.RestartConversation, SettingItem.RestartTutorial -> chatbot != null
                else -> true
            }
        }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * Null means a non-chatbot lesson. Set only by startConversation.
     */
    private var chatbot: Chatbot? = null
    /**
     * Stays 0 until startConversation runs, and is passed as-is to the support email.
     */
    private var lessonId: Long = 0L

    /**
     * Starting and pausing only forward to learningTimer; this class keeps no timer state.
     */
    override fun start() {
        learningTimer.start()
    }

    override fun pause() = learningTimer.pause()

    /**
     * Only stores the two values. The filter, the vocabulary tracking and the support email read
     * them later, and a second call replaces both.
     */
    override fun startConversation(lessonId: Long, chatbot: Chatbot?) {
        this.chatbot = chatbot
        this.lessonId = lessonId
    }

    /**
     * Dispatches a tap by equality with the singleton rows; a non-switch row that matches no
     * branch does nothing.
     */
    override fun selectLessonItem(settingsListItem: SettingItem) {
        // Switch items are handled by onItemSwitchStateChanged; a tap on them does nothing here.
        if (settingsListItem.isSwitch()) return
        if (settingsListItem == SettingItem.OpenVocabularyLessonForChatbot) {
            viewModelScope.launch {
                // Runs inside the launched coroutine, so the method returns before the user is
                // read or any action is emitted.
                val user = userRepository.getCurrentUser()
                // Non-pro users with exactly zero remaining learning seconds are sent to the shop
                // instead of the vocabulary lesson.
                if (!user.isPro && learningTimer.errorState.first().remainingLearningSeconds == 0L) {
                    // Worked: a non-pro learner with 0 seconds left lands here, and one with 45
                    // seconds left goes to the else branch. For a pro learner, errorState is not
                    // read at all because && stops early.
                    actions.emit(LessonMenuAction.NavigateToShop)
                } else {
                    // Tracking happens only when a pending recent-lesson event exists for a
                    // chatbot lesson; navigation below runs either way.
                    analytics.findPendingEvent(
                        PendingEventParams(
                            typeClass = AnalyticsEvent.RecentLessonCard::class,
                            key = LessonType.CHAT_BOT
                        )
                    )?.let { recentLessonCard ->
                        val fromRecentLesson = false
                        val vocabularyPractice = LessonType.VOCABULARY_PRACTICE
                        // Null when no chatbot was set, so both events then carry a null lesson
                        // id.
                        val vocabularyLessonId = chatbot?.vocabularyLessonId
                        // Both events describe the vocabulary practice that starts from the
                        // chatbot, not the chatbot lesson itself.
                        analytics.track(
                            arrayOf(
                                AnalyticsEvent.ContinueLessonCard(
                                    vocabularyLessonId,
                                    vocabularyPractice,
                                    recentLessonCard.lessonSource,
                                    isNextLesson = fromRecentLesson
                                ),
                                AnalyticsEvent.RecentLessonCard(
                                    vocabularyLessonId,
                                    vocabularyPractice,
                                    recentLessonCard.lessonSource,
                                    isNextLesson = fromRecentLesson
                                )
                            ),
                            false
                        )
                    }
                    // Emitted after tracking has been attempted, whether or not a pending event
                    // was found.
                    actions.emit(LessonMenuAction.NavigateToVocabularyLesson)
                }
            }
        } else if (settingsListItem == SettingItem.ConversationSpeed) {
            actions.emit(LessonMenuAction.NavigateToConversationSpeed)
        } else if (settingsListItem == SettingItem.ReportError) {
            // The menu is closed before the support email request is emitted.
            actions.emit(LessonMenuAction.Close)
            // Goes on the base flow rather than actions, so the menu's action collector sees only
            // Close while the email request goes to whatever collects baseActionsFlow.
            baseActionsFlow.emit(
                UserSupportResult.OpenUserSupportEmail(lessonId = lessonId)
            )
        } else if (settingsListItem == SettingItem.RestartConversation) {
            actions.emit(LessonMenuAction.DoRestartConversation)
        } else if (settingsListItem == SettingItem.RestartTutorial) {
            // The restart rows only emit commands; nothing here changes state.
            actions.emit(LessonMenuAction.ShowConversationGuide)
        }
    }

    /**
     * Routes a switch change by row type: slow audio goes to the user settings repository with
     * error handling, while silent mode and teachbot help go to the app settings repository.
     */
    override fun onItemSwitchStateChanged(settingsListItem: SettingItem, enabled: Boolean) {
        // Launched so the caller returns at once; saves finish asynchronously and are cancelled
        // with viewModelScope.
        viewModelScope.launch {
            when (settingsListItem) {
                is SettingItem.SlowAudio -> {
                    // Failures register a retry that repeats the same change with the same value.
                    userSettingsRepository.saveSettings(mapOf(SettingKey.SLOW_AUDIO_PLAYBACK to enabled))
                        .processErrors {
                            // Because the retry calls this method again, each retry runs in a new
                            // coroutine rather than the failed one.
                            setRetry("onItemSwitchStateChanged") { onItemSwitchStateChanged(settingsListItem, enabled) }
                        }.collect()
                }
                is SettingItem.SilentMode -> {
                    // Writes only when the value differs from the cached state, so repeated switch
                    // callbacks cause no redundant writes.
                    if (isSilentModeEnabled.value != enabled) {
                        // The comparison uses the cached state, which still holds false before the
                        // repository's first value, so turning the switch off at that point writes
                        // nothing.
                        appSettingsRepository.setSilentModeEnabled(enabled)
                    }
                }
                is SettingItem.AutomaticChatbotHelp -> {
                    if (isAutomaticTeachbotHelpEnabled.value != enabled) {
                        appSettingsRepository.setAutomaticTeachbotHelpEnabled(enabled)
                    }
                }
                else -> {
                    // Thrown inside the launched coroutine, not to the caller, for items that have
                    // no switch.
                    throw IllegalArgumentException(
                        "Setting item ${settingsListItem::class} has no switch"
                    )
                }
            }
        }
    }

    /**
     * Exposed as a StateFlow that stays active while the view is subscribed, per
     * whileViewSubscribed.
     */
    override val lessonItems get() = menuItems

    /**
     * All seven ContentStateHolder flows are forwarded as they are from learningTimer, so
     * subscribers of this view model see the timer's own flows.
     */
    override val progressFlow get() = learningTimer.progressFlow
    override val errorState get() = learningTimer.errorState
    override val lessonFlow get() = learningTimer.lessonFlow
    override val sessionState get() = learningTimer.sessionState
    override val reviewFlow get() = learningTimer.reviewFlow
    override val userState get() = learningTimer.userState
    override val bannerState get() = learningTimer.bannerState
}
