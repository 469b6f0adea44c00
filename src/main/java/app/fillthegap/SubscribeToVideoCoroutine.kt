/*
 * Collects the screen model's video flow and, for each new video, binds the YouTube player view to
 * the model using the fragment's lifecycle and the view lifecycle's coroutine scope.
 */
package app.fillthegap

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun subscribeToVideo(fragment: FillTheGapFragment) {
    val collector = object : FlowCollector<YouTubeVideo> {
        override suspend fun emit(value: YouTubeVideo) {
            val model = fragment.getScreenModel()
            val videoPlayer = fragment.binding.youTube.youTubePlayerView
            val lifecycle = fragment.lifecycle
            val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
            fragment.youTubeBinding.bind(model, videoPlayer, lifecycle, lifecycleScope)
        }
    }
    // Nulls are dropped and consecutive equal videos are skipped, as judged by YouTubeVideo's
    // equals, so a repeated emission does not bind the player again.
    fragment.getScreenModel().video.filterNotNull().distinctUntilChanged().collect(collector)
}
