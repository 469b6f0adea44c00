/*
 * Shows the current exercise's image in a shimmer image view. Each exercise emitted by the screen
 * model goes through ImageUrlMapper, which reduces it to an image URL. That URL is then loaded
 * with Glide into avatarImage, with a placeholder, a center crop and rounded corners.
 */
package pronunciation

import app.imageloading.loadShimmerImage
import app.ui.binding.ImageWithShimmerBinding
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import kotlinx.coroutines.flow.FlowCollector
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageUriCollector(
    val fragment: PronunciationFragment,
    val binding: ImageWithShimmerBinding,
    val glide: com.bumptech.glide.RequestManager,
) {
  suspend fun collect() {
    fragment.screenModel
        .currentExercise
        .collect(
            ImageUrlMapper(
                object : FlowCollector<String?> {
                      override suspend fun emit(value: String?) {
                        binding.shimmerLayout.loadShimmerImage(
                            glide,
                            binding.avatarImage,
                            value.orEmpty(),
                            R.drawable.ic_image_placeholder,
                            com.bumptech.glide.request.RequestOptions()
                                .apply {
                                  // The crop runs first, so the corners are rounded on the cropped
                                  // bounds.
                                  transform(
                                      CenterCrop(),
                                      RoundedCorners(
                                          fragment.resources.getDimension(R.dimen.medium_radius)
                                              .toInt(),
                                      ),
                                  )
                                },
                        )
                      }
                    },
            ),
        )
  }
}
