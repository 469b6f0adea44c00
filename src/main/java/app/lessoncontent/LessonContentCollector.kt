/*
 * Applies each emitted lesson content to the view model's players: a present video goes to the
 * video controller and a present audio is played, while absent media leaves that controller
 * untouched.
 */
package app.lessoncontent

import com.belriria.student.model.learning.lesson.LessonContent
import kotlinx.coroutines.flow.FlowCollector

class LessonContentCollector(
    private val lessonViewModel: LessonContentViewModelImpl
) : FlowCollector<LessonContent> {
    override suspend fun emit(value: LessonContent) {
        // Video setup
        value.video?.let { video ->
            lessonViewModel.videoController.setVideo(video)
        }

        // Audio setup
        value.audio?.let { audio ->
            lessonViewModel.audioController.playAudio(audio)
        }
    }
}
