/*
 * Returns the on-bound callback for list items: a lesson item flagged to animate its lock icon
 * gets its progress frame shaken with rotation.
 */
package dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnFragment

import androidx.databinding.ViewDataBinding
import animation.AnimationCallbacks
import app.level.items.ListItem
import app.ui.binding.ExerciseCardBinding

internal fun LearnFragment.iconAnimationBinder(): (ViewDataBinding, ListItem) -> Unit = { binding, listItem ->
    val lessonItem = listItem as? ListItem.LevelContentLessonItem
    if (lessonItem != null && lessonItem.shouldAnimateLockIcon) {
        val b = binding as ExerciseCardBinding
        // The lesson action reaches the screen model only when the shake ends, not at bind time.
        animationRunner.shakeWithRotation(
            b.progressFrame, AnimationCallbacks(
                onAnimationEnd = {
                    screenModel.onLessonActionClicked(lessonItem)
                })
        )
    }
}
