/*
 * Shows the current exercise's image in a shimmer view. invoke collects the view model's
 * currentExercise flow through ImageUrlMapper, which reduces each exercise to its expression image
 * url. The url is then handed to ImageUriCollector. The collector loads every url it receives with
 * center-crop and rounded-corner options and a placeholder drawable. invoke stays suspended until
 * the exercise flow completes.
 */
package imagedescriptor

import app.imageloading.loadShimmerImage
import app.ui.binding.ImageWithShimmerBinding
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.flow.FlowCollector
import com.bumptech.glide.request.RequestOptions

class ImageUriSubscriptionLambda(
    private val fragment: ImageDescriptorFragment,
    private val binding: ImageWithShimmerBinding,
    private val glideRequests: RequestManager
) {

    suspend operator fun invoke() {
        // Throws ClassCastException unless the fragment's view model implements
        // ImageDescriptorViewModel.
        val exerciseViewModel =
            fragment.exerciseViewModel as ImageDescriptorViewModel<*>

        val exercise = exerciseViewModel.currentExercise

        val collector = ImageUriCollector(binding, glideRequests, fragment)
        // Exercises are mapped to their image url, then passed through before reaching the
        // collector.
        val mapper = ImageUrlMapper(collector)

        exercise.collect(mapper)
    }

    class ImageUriCollector(
        private val binding: ImageWithShimmerBinding,
        private val glideRequests: RequestManager,
        private val fragment: ImageDescriptorFragment
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            val target = binding.shimmerLayout
            val holder = binding.avatarImage
            // The radius is read in pixels and truncated to an int for RoundedCorners.
            val radius = fragment.resources.getDimension(R.dimen.medium_radius)

            val requestOptions = RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(radius.toInt())
            )

            // A null url is loaded as an empty string rather than skipped.
            target.loadShimmerImage(
                glideRequests,
                holder,
                value.orEmpty(),
                R.drawable.ic_image_placeholder,
                requestOptions
            )
        }
    }
}
