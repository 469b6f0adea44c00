/*
 * Declares the contract a lesson content view model offers: video and audio player control, error
 * and action handling, state flows for the selected media type, current content and media
 * availability, and commands to load, show, hide, retry and stop.
 */
package app.lessoncontent

import com.belriria.student.model.learning.lesson.LessonContent
import app.audio.slowplayback.AudioPlayerController
import app.base.ErrorAwareViewModel
import app.action.ActionViewModel
import youtube.player2.PlayerController
import kotlinx.coroutines.flow.StateFlow

interface LessonContentView : PlayerController, AudioPlayerController, ErrorAwareViewModel,
    ActionViewModel<LessonContentViewModelImpl.Action> {
    val selectedMediaType: StateFlow<ChatbotAction>

    val lessonContentFlow: StateFlow<LessonContent?>

    fun setLessonContent(lessonContent: LessonContent)

    fun showLoading()

    fun hideContent()

    fun showError()

    fun onRetry()

    val isVideoAvailable: StateFlow<Boolean>
    val isAudioAvailable: StateFlow<Boolean>
    val lessonContent: StateFlow<LessonContent?>
    fun onFlashCardShown()
    fun showLessonContent(lessonContent: LessonContent)
    fun stop()
}
