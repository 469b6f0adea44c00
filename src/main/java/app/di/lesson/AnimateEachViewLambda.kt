/*
 * Fades in and slides up every view the fragment lists for an appearance, all started together.
 * Each animation's start resets that view's alpha to 1. Each end is checked, so
 * onAnimationsFinished is reported once, after the last view. An empty list starts nothing and
 * never reports.
 */
package app.di.lesson

import android.view.View

import animation.AnimationCallbacks

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryFragment

class AnimateEachViewLambda(
    private val fragment: LessonResultSummaryFragment,
    private val appearance: ExamType
) : () -> Unit {
    override fun invoke() {
        val views = fragment.getAnimatedViews(appearance)
        views.forEachIndexed { i, v ->
            fragment.animationRunner.fadeInSlideUp(
                target = v,
                listener = AnimationCallbacks(
                    onAnimationStart = ResetViewAlpha(v),
                    onAnimationEnd = OnLastAnimationEnd(i, views, fragment)
                )
            )
        }
    }
}
