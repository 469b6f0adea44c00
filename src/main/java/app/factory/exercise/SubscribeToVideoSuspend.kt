/*
 * On each emission of the fragment's video flow, rebinds the exercise tracker to the player view,
 * the fragment lifecycle and the view lifecycle scope.
 */
package app.factory.exercise

import androidx.lifecycle.lifecycleScope
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment

suspend fun subscribeToVideoSuspend(fragment: YouTubeChooserFragment) {
    fragment.viewModel.video.collect {
        // Does nothing when exerciseTracker is null.
        fragment.exerciseTracker?.bind(
            fragment.viewModel,
            fragment.binding.youtubePlayerBinding.youTubePlayerView,
            fragment.lifecycle,
            fragment.viewLifecycleOwner.lifecycleScope
        )
    }
}
