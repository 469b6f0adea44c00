/*
 * Plays the study plan's opening animations in order. It awaits the card animation, then calls
 * animateScrollToEnd, then awaits a staggered animation for each group in cardViews, one group
 * after another. Only after all of these does it tell the view model that the animations have
 * finished.
 */
package app.studyplan

import com.application.xeropan.R
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment

class StudyPlanStartAnimations(private val fragment: StudyPlanFragment) {

    suspend fun run() = with(fragment) {
        navigator.awaitCardAnimation(binding.cardView)
        animateScrollToEnd()
        cardViews.forEachIndexed { _, views ->
            navigator.awaitStaggeredAnimation(
                views = views.toTypedArray(),
                fromY = 0.2f,
                toY = 1.0f,
                durationMs = R.integer.long_anim_duration
            )
        }

        viewModel.onAnimationFinished()
    }
}
