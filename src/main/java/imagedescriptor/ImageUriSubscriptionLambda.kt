package imagedescriptor

import app.imageloading.ImageLoadingHelper
import app.ui.binding.ImageShimmerItemBinding
import com.application.xeropan.R
import com.bumptech.glide.k_2
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import k6.i_2
import k6.z_2
import kotlinx.coroutines.flow.FlowCollector
import lq.x0_2
import t6.g_2

class ImageUriSubscriptionLambda(
    private val fragment: ImageDescriptorFragment,
    private val binding: ImageShimmerItemBinding,
    private val glideRequests: k_2
) {

    /**
     * The cast assumes the fragment's exercise view model is an ImageDescriptorViewModel; any
     * other type throws ClassCastException.
     */
    suspend operator fun invoke() {
        val exerciseViewModel =
            fragment.getExerciseViewModel() as ImageDescriptorViewModel<*>

        val exercise = exerciseViewModel.getCurrentExercise()

        val collector = ImageUriCollector(binding, glideRequests, fragment)
        // Exercises are mapped to their image url, then passed through x0_2.a before reaching the
        // collector.
        val mapper = ImageUrlMapper(x0_2.a(collector))

        exercise.collect(mapper)
    }

    class ImageUriCollector(
        private val binding: ImageShimmerItemBinding,
        private val glideRequests: k_2,
        private val fragment: ImageDescriptorFragment
    ) : FlowCollector<String?> {
        /**
         * Each emitted url, including null, triggers a new load with the placeholder and shimmer.
         */
        override suspend fun emit(value: String?) {
            val target = binding.shimmerLayout
            val holder = binding.image
            // The medium radius dimension is converted to whole pixels for the corner option,
            // dropping any fraction.
            val radius = fragment.resources.getDimension(R.dimen.medium_radius)

            val requestOptions = g_2().d0(
                i_2(),
                z_2(radius.toInt())
            )

            ImageLoadingHelper.loadWithShimmer(
                target,
                glideRequests,
                holder,
                value,
                R.drawable.ic_image_placeholder,
                requestOptions
            )
        }
    }
}
