/*
 * Loads the current flash card's expression image into the header avatar, with a shimmer while it
 * loads. Emissions with no flash card model or no image are skipped, so the previously loaded
 * image stays in place.
 */
package flashcard

import app.imageloading.loadShimmerImage
import com.application.xeropan.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

suspend fun FlashCardFragment.subscribeImageUriCoroutine(requestManager: RequestManager) {
    getScreenModel().flashCardModel
        .filterNotNull()
        .map { it.expression.image }
        .filterNotNull()
        .collect { imageUri ->
            binding.header.loadingBinding.shimmerLayout.loadShimmerImage(
                requestManager = requestManager,
                imageView = binding.header.loadingBinding.avatarImage,
                imageUrl = imageUri,
                placeholder = R.drawable.ic_image_placeholder,
                requestOptions = RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(resources.getDimension(R.dimen.medium_radius).toInt())
                )
            )
        }
}
