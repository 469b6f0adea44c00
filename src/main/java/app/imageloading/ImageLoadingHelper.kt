/*
 * Collects small helpers: a flow-collector wrapper that passes a cause to an action and rethrows
 * any failure with that cause attached, a Glide request chain that loads a URL into an image view
 * under a shimmer listener, a shortcut from a Selectable to a Selection, and an empty-set factory.
 */
package app.imageloading

import app.invoke.SelectionFilter
import com.bumptech.glide.RequestManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import factory.EmptySetFactory
import imageplaceholder.ImagePlaceholderDrawable
import kotlinx.coroutines.flow.FlowCollector
import selectable.Selectable
import selection.Selection
import shimmer.ShimmerListener

// Runs the action with the given cause; a failure of the action carries the cause as suppressed.
suspend fun <T> FlowCollector<T>.invokeCatching(
    action: suspend FlowCollector<T>.(Throwable?) -> Unit,
    cause: Throwable?,
) {
    try {
        action(cause)
    } catch (throwable: Throwable) {
        // Skips a null cause and the case where the action rethrew the cause itself, since a
        // throwable cannot suppress itself.
        if (cause != null && cause !== throwable) {
            throwable.addSuppressed(cause)
        }
        throw throwable
    }
}

fun ShimmerFrameLayout.loadShimmerImage(
    requestManager: RequestManager,
    imageView: ShapeableImageView,
    imageUrl: String,
    placeholder: Int,
    requestOptions: com.bumptech.glide.request.RequestOptions,
) {
    val errorDrawable = ImagePlaceholderDrawable(imageView.context)
    requestManager.asDrawable()
        .load(imageUrl)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
        .placeholder(placeholder)
        .apply(requestOptions)
        .error(errorDrawable)
        .listener(ShimmerListener(this))
        .into(imageView)
}

fun Selectable.createSelection(
    isInverted: Boolean = false,
    stack: Boolean = false,
    invoke: SelectionFilter? = null,
): Selection {
    // Selection takes stack before isInverted, the reverse of this function's order.
    return Selection(this, stack, isInverted, invoke?.toSet())
}

class ImageLoadingHelper : EmptySetFactory {
    /**
     * LinkedHashSet keeps the order in which elements are added.
     */
    override fun create(): Any = LinkedHashSet<Any?>()
}
