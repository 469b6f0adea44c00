package images

import androidx.annotation.DrawableRes
import app.imageloading.loadShimmerImage
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView

/**
 * Loads [url] into [imageView] with [requestManager] while [shimmerLayout] shimmers until the
 * image is there; [placeholder] shows meanwhile, [requestOptions] apply on top.
 */
fun loadImageWithShimmer(
    shimmerLayout: ShimmerFrameLayout,
    requestManager: RequestManager,
    imageView: ShapeableImageView,
    url: String,
    @DrawableRes placeholder: Int,
    requestOptions: RequestOptions
) = shimmerLayout.loadShimmerImage(requestManager, imageView, url, placeholder, requestOptions)
