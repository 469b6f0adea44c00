/*
 * Hides the memory card list at once, then fades the solutions list in through the fragment's
 * animation runner.
 */
package app.dashboard.memory

import androidx.core.view.isVisible
import animation.AnimationCallbacks
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class ShowSolutionAnimationAction(
    private val fragment: MemoryExerciseFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.binding
            .memoryRecyclerView
            .isVisible = false
        fragment.animationRunner.fadeIn(
            fragment.binding
                .solutionsRecyclerView,
            AnimationCallbacks(
                {
                    // The callback given to fadeIn forces the solutions list visible and fully
                    // opaque, whatever state the fade left it in.
                    fragment.binding
                        .solutionsRecyclerView
                        .isVisible = true
                    fragment.binding
                        .solutionsRecyclerView
                        .alpha = 1f
                },
            ),
        )
    }
}
