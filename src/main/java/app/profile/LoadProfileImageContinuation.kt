/*
 * Binds the profile header image to the screen model's user stream, loading each user's image URI
 * with a shimmer, a placeholder avatar and circle cropping.
 */
package app.profile

import app.imageloading.loadShimmerImage
import com.application.xeropan.R
import com.bumptech.glide.request.RequestOptions
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileFragment.loadProfileImage() {
    // Collecting a StateFlow never completes, so this call suspends until its coroutine is
    // cancelled.
    ProfileImageUriFlow(screenModel.userFlow.asStateFlow()).collectLatest { profileImageUri ->
        loadShimmerImage(
            binding.layoutProfileHeader.layoutProfileImage.shimmerLayout,
            requestManager,
            binding.layoutProfileHeader.layoutProfileImage.image,
            profileImageUri,
            R.drawable.ic_placeholder_user_avatar,
            RequestOptions().circleCrop()
        )
    }
}
