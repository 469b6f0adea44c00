package app.review

import androidx.fragment.app.FragmentActivity

/**
 * Requests an in-app Google Play review.
 */
interface ReviewPrompt {
    /**
     * Callers pass an activity because the review flow is launched on top of it.
     */
    fun requestReview(activity: FragmentActivity)
}
