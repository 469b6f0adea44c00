/*
 * Asks the Play review API for a review flow and launches it on the given activity only if that
 * request succeeds; a failed request is dropped without any report.
 */
package app.review

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewRequester : ReviewPrompt {
    override fun requestReview(activity: FragmentActivity) {
        val appContext: Context = activity.applicationContext ?: activity
        val manager = ReviewManagerFactory.create(appContext)
        val task = manager.requestReviewFlow()
        task.addOnCompleteListener { if (it.isSuccessful) manager.launchReviewFlow(activity, it.result) }
    }
}
