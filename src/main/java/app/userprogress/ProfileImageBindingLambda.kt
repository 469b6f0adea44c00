/*
 * Loads a profile image URI into the summary fragment's toolbar avatar, with the shimmer container
 * around the image handling the loading display. Each call reads the binding and request manager
 * from the fragment afresh instead of holding them.
 */
package app.userprogress

import com.application.xeropan.R
import com.bumptech.glide.request.RequestOptions
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import app.imageloading.loadShimmerImage

class ProfileImageBindingLambda(
    private val fragment: UserProgressSummaryFragment
) : suspend (String) -> Unit {
    override suspend fun invoke(uri: String) {
        val container = fragment.binding.profileToolbar.includedProgress.shimmerLayout
        val requestManager = fragment.requestManager
        val imageView = fragment.binding.profileToolbar.includedProgress.avatarImage
        // A circle crop makes the avatar round, and the user placeholder drawable fills the image
        // until the load finishes.
        val requestOptions = RequestOptions().circleCrop()
        container.loadShimmerImage(
            requestManager,
            imageView,
            uri,
            R.drawable.ic_placeholder_user_avatar,
            requestOptions
        )
    }
}
