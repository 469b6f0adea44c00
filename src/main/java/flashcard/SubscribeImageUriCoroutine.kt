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

private suspend fun FlashCardFragment.subscribeToImageUri(requestManager: RequestManager) {
    screenModel.modelFlow()
        .filterNotNull()
        .map { it.expression.image.url }
        .filterNotNull()
        .collect { imageUri ->
            binding.card.front.shimmerLayout.loadShimmerImage(
                requestManager = requestManager,
                view = binding.card.front.image,
                imageUrl = imageUri,
                placeHolderImage = R.drawable.ic_image_placeholder,
                requestOptions = RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(resources.getDimension(R.dimen.medium_radius).toInt())
                )
            )
        }
}
