/*
 * Binds a memory card. If the item's image has a URL, it shows the included layout and loads the
 * image through a shimmer. If not, it hides that layout.
 */
package app.dashboard.memory

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.imageloading.loadShimmerImage
import app.ui.binding.MemoryItemBinding
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class MemoryCardBinder(
    private val fragment: MemoryExerciseFragment,
    private val recyclerView: RecyclerView,
) : (ViewDataBinding, MemoryCardItem) -> Unit {
    override fun invoke(binder: ViewDataBinding, model: MemoryCardItem) {
        // Any binding that is not a MemoryItemBinding makes this cast throw ClassCastException.
        val itemBinding = binder as MemoryItemBinding
        val imageUrl = model.memoryItem.image?.url
        imageUrl?.let { url ->
            itemBinding.includedLayout.root.visibility = View.VISIBLE
            itemBinding.includedLayout.shimmerLayout.loadShimmerImage(
                requestManager = fragment.requestManager,
                imageView = itemBinding.includedLayout.avatarImage,
                imageUrl = url,
                placeholder = R.drawable.ic_image_placeholder,
                requestOptions = com.bumptech.glide.request.RequestOptions().transform(
                    com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    com.bumptech.glide.load.resource.bitmap.RoundedCorners(recyclerView.resources.getDimension(R.dimen.small_radius).toInt())
                )
            )
        } ?: run {
            // A null image or null URL ends up here. GONE also hides the layout on a recycled
            // holder that earlier showed an image, and it frees the space.
            itemBinding.includedLayout.root.visibility = View.GONE
        }
    }
}
