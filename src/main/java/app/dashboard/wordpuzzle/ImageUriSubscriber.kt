/*
 * Loads the current word puzzle exercise's image into the fragment's avatar view and shows a
 * shimmer while it loads. subscribe maps each exercise to its image URL, and ImageUriCollector
 * builds Glide request options and calls loadShimmerImage.
 */
package app.dashboard.wordpuzzle

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.application.xeropan.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
import app.imageloading.loadShimmerImage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ImageUriSubscriber(private val fragment: WordPuzzleFragment) {

    class ImageUriCollector(
        private val fragment: WordPuzzleFragment
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val shimmerLayout: ShimmerFrameLayout = fragment.binding.imageLayout.shimmerLayout
            val requestManager = fragment.imageLoader
            val image: ShapeableImageView = fragment.binding.imageLayout.avatarImage
            // getDimension returns pixels as a Float, and toInt truncates it, so 12.7 px becomes a
            // 12 px corner radius.
            val dimension = fragment.resources.getDimension(R.dimen.medium_radius)
            val options = RequestOptions()
            // CenterCrop is applied before RoundedCorners, so the corners are rounded on the
            // already cropped image.
            options.transform(CenterCrop(), RoundedCorners(dimension.toInt()))
            shimmerLayout.loadShimmerImage(
                requestManager,
                image,
                value,
                R.drawable.ic_image_placeholder,
                options
            )
        }

    }

    suspend fun subscribe() {
        // The cast throws ClassCastException if currentExercise emits an exercise that is not a
        // WordPuzzleExercise.
        fragment.viewModel.currentExercise
            .map { (it as WordPuzzleExercise).image.url }
            .collect(ImageUriCollector(fragment))
    }
}
