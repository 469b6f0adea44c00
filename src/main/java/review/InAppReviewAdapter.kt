package review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks the store for its in-app review sheet. A failed request shows nothing: the store decides
 * whether the sheet appears at all.
 */
class InAppReviewAdapter {

    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
