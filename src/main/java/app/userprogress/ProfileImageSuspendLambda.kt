package app.userprogress

import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Reloads the profile image each time the summary yields a new profile image URI.
class ProfileImageSuspendLambda(
    private val fragment: UserProgressSummaryFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The summary is read from the screen model on each call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val lessonResultSummary = fragment.getScreenModel().observeLessonResultSummary()
        // collectLatest cancels an image load still running when a newer URI arrives, so only the
        // latest URI is bound.
        ProfileUriFlow(lessonResultSummary).collectLatest(ProfileImageBindingLambda(fragment))
    }
}
