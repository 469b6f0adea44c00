/*
 * Loads a solution's image into the shimmer header when it has an image URI. With no URI nothing
 * is touched, so a recycled holder keeps what it last showed.
 */
package app.dashboard.memory

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.loadShimmerImage
import app.ui.binding.ImageShimmerBaseBinding
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class MemoryImageSolutionBinder(private val fragment: MemoryExerciseFragment, private val recyclerView: RecyclerView) : (ViewDataBinding, MemorySolutionItem) -> Unit {
    override fun invoke(binder: ViewDataBinding, model: MemorySolutionItem) {
        if (model.imageUri != null) {
            val itemBinding = binder as ImageShimmerBaseBinding
            itemBinding.headerBinding.shimmerLayout.loadShimmerImage(
                requestManager = fragment.requestManager,
                imageView = itemBinding.headerBinding.avatarImage,
                imageUrl = model.imageUri,
                placeholder = R.drawable.ic_image_placeholder,
                requestOptions = recyclerView.resources.getDimension(R.dimen.small_radius).let { radius -> com.bumptech.glide.request.RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(radius, radius, 0f, 0f)) }
            )
        }
    }
}
