/*
 * Reacts to the screen model's map of card animations keyed by adapter position and starts each
 * queued one on its card view. Correct matches use observeCards with two callbacks: the first
 * removes the list's item animator and reports the animation to the screen model, and the second
 * hides the card and installs a new DefaultItemAnimator. Incorrect matches use observeState with
 * one callback that reports the animation. Both run in the view lifecycle scope, so they are
 * cancelled when the fragment's view is destroyed.
 */
package app.dashboard.memory

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment.Companion.bindingOrNull
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment.Companion.hideItemAt
import kotlinx.coroutines.flow.FlowCollector

object SubscribeAnimatedCardsCoroutine {
    class AnimatedCardsCollector(
        private val fragment: MemoryExerciseFragment,
    ) : FlowCollector<Map<Int, MemoryAnimation>> {
        override suspend fun emit(value: Map<Int, MemoryAnimation>) {
            fragment.getScreenModel().apply {
                // Only entries in the QUEUED state start work, and all other entries in the same
                // map are skipped.
                value.filter { it.value.state == MemoryAnimationState.QUEUED }
                    .forEach { (position, animation) ->
                        playAnimation(animation)
                        // The card view is resolved only when the animator calls this lambda. The
                        // view holder is looked up at that moment, and `!!` throws if no holder is
                        // bound to that position then.
                        val cardView = {
                            fragment.binding.memoryRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
                        }
                        when (animation.type) {
                            MemoryAnimationType.CORRECT_ANIMATION -> {
                                fragment.memoryCardAnimator.observeCards(
                                    fragment.viewLifecycleOwner.lifecycleScope,
                                    cardView,
                                    {
                                        // The callbacks use bindingOrNull because they can run
                                        // after the binding is gone, and in that case they skip
                                        // the view access.
                                        fragment.bindingOrNull?.memoryRecyclerView?.itemAnimator =
                                            null
                                        fragment.getScreenModel().updateAnimation(animation)
                                    },
                                    {
                                        // The card is hidden first, and only then are default item
                                        // animations restored for later list changes.
                                        fragment.hideItemAt(position)
                                        fragment.bindingOrNull?.memoryRecyclerView?.itemAnimator =
                                            DefaultItemAnimator()
                                    },
                                )
                            }

                            MemoryAnimationType.INCORRECT_ANIMATION -> {
                                // Incorrect matches get a single callback that only reports the
                                // animation back to the screen model. Animation types other than
                                // correct and incorrect are ignored.
                                fragment.memoryCardAnimator.observeState(
                                    fragment.viewLifecycleOwner.lifecycleScope,
                                    cardView,
                                    {
                                        fragment.getScreenModel().updateAnimation(animation)
                                    },
                                )
                            }

                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * Suspends for as long as the animation flow is collected, so the caller's coroutine decides
     * when the subscription ends.
     */
    suspend fun subscribe(fragment: MemoryExerciseFragment) {
        fragment
            .getScreenModel()
            .observeCardAnimations()
            .collect(AnimatedCardsCollector(fragment))
    }
}
