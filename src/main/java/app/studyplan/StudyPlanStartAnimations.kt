package app.studyplan

import com.application.xeropan.R
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment

class StudyPlanStartAnimations(private val fragment: StudyPlanFragment) {

    /**
     * Steps run in sequence: card animation, then scroll, then each card group fades from 0.2 to
     * 1.0 in turn, each awaited.
     */
    suspend fun run() = with(fragment) {
        suspendedAnimationRunner.awaitCardAnimation(binding.card)
        animateScrollToEnd()
        cardViews.forEachIndexed { _, views ->
            suspendedAnimationRunner.awaitStaggeredAnimation(
                views = *views.toTypedArray(),
                initialAlpha = 0.2f,
                finalAlpha = 1.0f,
                duration = R.integer.long_anim_duration
            )
        }

        // Called only after every staggered animation above has completed.
        screenModel.onAnimationsFinished()
    }
}
