/*
 * Keeps the current lesson content in one state flow and derives from it which media are available
 * and which medium is selected. These derived flows start eagerly in viewModelScope, so they hold
 * values even without subscribers. Playback calls on this class are forwarded by delegation to the
 * two injected controllers. Setting content, directly or through showLessonContent, clears the
 * error flag and hands the content to the collector; showing the flash card sends the one-off
 * Finished action.
 */
package app.lessoncontent

import androidx.lifecycle.viewModelScope
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.audio.slowplayback.AudioPlayerController
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.model.learning.lesson.LessonContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import youtube.player2.PlayerController

/**
 * The lesson content page: the content's video goes to [videoController], its audio to
 * [audioController] (which plays it at the speed the audio item asks for); the page is finished
 * once the learner has seen it.
 */
class LessonContentViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    val videoController: PlayerController,
    val audioController: AudioPlayerController
) : BaseViewModelImpl(crashlytics, userRepository), LessonContentView,
    PlayerController by videoController, AudioPlayerController by audioController {

    /** One-off signals to the screen: the content page is done. */
    sealed class Action {
        data object Finished : Action()
    }

    override val actions: ActionFlow<Action> = ActionFlowFactory.create(this)

    /**
     * Null until the first setLessonContent; the availability flows read null as false.
     */
    private val content = MutableStateFlow<LessonContent?>(null)
    private val mediaType = MutableStateFlow<ChatbotAction?>(null)
    private val isLoading = MutableStateFlow(false)
    private val isError = MutableStateFlow(false)

    /**
     * Both properties return the same flow, so either one sees every content change.
     */
    override val lessonContentFlow: StateFlow<LessonContent?> get() = content
    override val lessonContent: StateFlow<LessonContent?> get() = content

    /**
     * combine emits at once because both inputs are state flows that start at null, so the lambda
     * runs with nulls before any content arrives; NONE only holds until that first emission.
     */
    override val selectedMediaType: StateFlow<ChatbotAction> =
        combine(content, mediaType) { c, m -> SelectedMediaTypeLambda().invoke(c, m) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ChatbotAction.NONE)
    /**
     * Example: content with a video and no audio makes isVideoAvailable true and isAudioAvailable
     * false.
     */
    override val isVideoAvailable: StateFlow<Boolean> =
        content.map { it?.video != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    override val isAudioAvailable: StateFlow<Boolean> =
        content.map { it?.audio != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // The audio controller's player is set (as the exercises' and expressions' are), so its state reaches the play button.
        audioController.release()
        // Because content is a state flow, setting a value equal to the current one does not reach
        // the collector again.
        viewModelScope.launch { content.filterNotNull().collect(LessonContentCollector(this@LessonContentViewModelImpl)) }
    }

    override fun setLessonContent(lessonContent: LessonContent) {
        isError.value = false
        content.value = lessonContent
    }

    override fun showLessonContent(lessonContent: LessonContent) = setLessonContent(lessonContent)

    override fun onFlashCardShown() = actions.send(Action.Finished)

    override fun stop() = pausePlayback()

    override fun showLoading() { isLoading.value = true }

    override fun hideContent() { isLoading.value = false }

    override fun showError() { isError.value = true }

    /** The content's action button: the user is done with the content page. */
    override fun onRetry() = actions.send(Action.Finished)
}
