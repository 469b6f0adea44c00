package app.dashboard.memory

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.ImageLoadingHelper
import app.ui.binding.ItemMemoryCardBinding
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class MemoryCardBinder(
    private val fragment: MemoryExerciseFragment,
    private val recyclerView: RecyclerView,
) : (ViewDataBinding, MemoryCardItem) -> Unit {
    /**
     * The binding is cast unchecked; this binder must only be used with the item_memory_card
     * layout.
     */
    override fun invoke(binder: ViewDataBinding, model: MemoryCardItem) {
        val itemBinding = binder as ItemMemoryCardBinding
        val imageUrl = model.memoryItem.image?.url
        // Cards with an image show the image block and load it with a shimmer placeholder and
        // corners rounded to small_radius.
        imageUrl?.let { url ->
            itemBinding.imageLayout.root.visibility = View.VISIBLE
            ImageLoadingHelper.loadShimmerImage(
                shimmerRoot = itemBinding.imageLayout.shimmerLayout,
                rm = fragment.requestManager,
                iv = itemBinding.imageLayout.image,
                model = url,
                placeholder = R.drawable.ic_image_placeholder,
                options = com.bumptech.glide.request.RequestOptions().d0(
                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    com.bumptech.glide.load.resource.bitmap.RoundedCorners(recyclerView.resources.getDimension(R.dimen.small_radius).toInt())
                )
            )
        } ?: run {
            // Cards without an image hide the block with GONE, so recycled holders do not keep a
            // previous card's layout space.
            itemBinding.imageLayout.root.visibility = View.GONE
        }
    }
}
