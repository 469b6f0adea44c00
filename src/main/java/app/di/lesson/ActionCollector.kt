/*
 * Turns each LessonSummaryAction that the view model emits into a change on the lesson summary
 * fragment or its host activity. It can play an animation, enable the primary button, navigate to
 * the progress summary, or finish the activity, with or without a result. Each action is handled
 * as it arrives, in the order emitted.
 */
package app.di.lesson

import android.app.Activity
import android.content.Intent

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment

import kotlinx.coroutines.flow.FlowCollector

import navigation.actions.UserProgressSummaryAction

import androidx.navigation.fragment.findNavController

import app.navigation.navigateSafely

class ActionCollector(private val fragment: LessonResultSummaryFragment) :
    FlowCollector<LessonSummaryAction> {
    override suspend fun emit(value: LessonSummaryAction) {
        // The subject is a sealed class, so every subtype needs a branch here; adding a new action
        // without one stops the build.
        when (value) {
            is LessonSummaryAction.PlayStarAnimation -> {
                // getAnimationView can return null for an index, and then the star animation is
                // skipped.
                fragment.getAnimationView(value.index)?.playAnimation()
            }
            is LessonSummaryAction.PlayLayoutAnimation -> {
                fragment.startTitleAnimation(value.appearance)
            }
            LessonSummaryAction.ActivatePrimaryButton -> {
                fragment.binding.actionButton.isEnabled = true
            }
            LessonSummaryAction.PlayConfettiAnimation -> {
                fragment.binding.confettiAnimation.playAnimation()
            }
            LessonSummaryAction.PlayLessonCompletedAnimation -> {
                fragment.binding.lessonCompletedAnimation.playAnimation()
            }
            is LessonSummaryAction.NavigateToUserProgressSummary -> {
                // The summary carried by the action is passed on as the argument of the next
                // destination.
                fragment.findNavController()
                    .navigateSafely(UserProgressSummaryAction(lessonResultSummary = value.resultSummary))
            }
            is LessonSummaryAction.ReturnRecommendedLevel -> {
                // requireActivity throws if the fragment is no longer attached when this action
                // arrives.
                val activity = fragment.requireActivity()
                with(activity) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        "RECOMMENDED_LEVEL",
                        value.recommendedLevel
                    )
                    // The result must be set before finish, because the caller receives it only
                    // then; here it is RESULT_OK with the level under the key "RECOMMENDED_LEVEL".
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
            // No result is set on this path before the activity closes.
            LessonSummaryAction.CloseScreen -> fragment.requireActivity().finish()
        }
    }
}
