/*
 * A Glide request listener that ends a ShimmerFrameLayout placeholder effect when the image
 * request finishes, whether it loaded or failed.
 */
package shimmer

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

/** Stops and hides the shimmer once the image has loaded or failed; lets Glide set the result. */
class ShimmerListener(private val shimmerLayout: ShimmerFrameLayout) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        shimmerLayout.hideShimmer()
        // Returning false tells Glide the listener did not handle the failure, so Glide still runs
        // its usual error handling on the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        shimmerLayout.hideShimmer()
        // Returning true here would stop Glide from putting the drawable into the target. With
        // false, the image appears as usual.
        return false
    }
}
