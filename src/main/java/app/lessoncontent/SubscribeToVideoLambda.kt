/*
 * Collects the fragment view model's video flow and, for each non-null video, binds the YouTube
 * player to the footer player view using the fragment's lifecycle and view-lifecycle scope.
 */
package app.lessoncontent

import androidx.lifecycle.lifecycleScope
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class SubscribeToVideoLambda(
    private val fragment: LessonContentFragment
) {
    suspend operator fun invoke() {
        // Null videos are filtered out, so nothing is bound until one arrives; every later
        // emission binds again, and the call returns only when the flow completes.
        fragment.viewModel.video.filterNotNull().collect(object : FlowCollector<YouTubeVideo> {
            override suspend fun emit(value: YouTubeVideo) {
                fragment.youTubePlayerBinding.bind(
                    fragment.viewModel,
                    fragment.binding.footerBinding.youTubePlayerView,
                    fragment.lifecycle,
                    fragment.viewLifecycleOwner.lifecycleScope
                )
            }
        })
    }
}
