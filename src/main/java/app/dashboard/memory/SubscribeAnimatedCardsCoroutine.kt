package app.dashboard.memory

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import kotlinx.coroutines.flow.FlowCollector

object SubscribeAnimatedCardsCoroutine {
    class AnimatedCardsCollector(
        private val fragment: MemoryExerciseFragment,
    ) : FlowCollector<Map<Int, MemoryAnimation>> {
        override suspend fun emit(value: Map<Int, MemoryAnimation>) {
            fragment.screenModel.apply {
                // Only cards still QUEUED are started; each emission may repeat the whole map, so
                // cards already marked running are skipped rather than animated twice.
                value.filter { it.value.state == CardState.QUEUED }
                    .forEach { (position, animation) ->
                        markAnimationRunning(animation)
                        // The view holder is looked up lazily, so the position is resolved when
                        // the animator asks for the view; the !! throws if that position is not
                        // laid out then.
                        val cardView = {
                            fragment.binding.memoryRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
                        }
                        when (animation.type) {
                            AnimationType.CORRECT_ANIMATION -> {
                                fragment.memoryCardAnimator.observeCards(
                                    scope = fragment.viewLifecycleOwner.lifecycleScope,
                                    cardViewCb = cardView,
                                    started = {
                                        fragment.getBindingOf()?.memoryRecyclerView?.itemAnimator =
                                            null
                                        fragment.screenModel.updateCardForAnimation(animation)
                                    },
                                    ended = {
                                        fragment.hideItemAt(position)
                                        fragment.getBindingOf()?.memoryRecyclerView?.itemAnimator =
                                            DefaultItemAnimator()
                                    },
                                )
                            }

                            // Incorrect matches only update the card state; no item-animator
                            // toggling or hiding follows.
                            AnimationType.INCORRECT_ANIMATION -> {
                                fragment.memoryCardAnimator.observeState(
                                    scope = fragment.viewLifecycleOwner.lifecycleScope,
                                    cardViewCb = cardView,
                                    started = {
                                        fragment.screenModel.updateCardForAnimation(animation)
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
     * Suspends until the flow completes or the collecting coroutine is cancelled.
     */
    suspend fun subscribe(fragment: MemoryExerciseFragment) {
        fragment
            .screenModel
            .animatedCards()
            .collect(AnimatedCardsCollector(fragment))
    }
}
