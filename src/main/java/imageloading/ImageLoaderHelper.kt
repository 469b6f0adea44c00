package imageloading

import javax.inject.Inject

/**
 * Image loading dependency of the chatbot screen. The screen loads its images through Glide's
 * RequestManager and images.loadImageWithShimmer, so nothing is called on it yet.
 */
class ImageLoaderHelper @Inject constructor()
