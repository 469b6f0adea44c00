package app.review

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.b_2
import com.google.android.play.core.review.f_2
import com.google.firebase.messaging.h_2

class ReviewRequester : ReviewPrompt {
    override fun requestReview(activity: FragmentActivity) {
        // Prefers the application context so the manager does not hold the activity; falls back to
        // the activity itself if that is null.
        val appContext: Context = activity.applicationContext ?: activity
        val manager = b_2(f_2(appContext))
        val task = manager.b()
        // The activity is handed on to the completion listener, which runs after the request task
        // finishes.
        task.addOnCompleteListener(h_2(1, manager, activity))
    }
}
