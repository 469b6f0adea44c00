/*
 * Runs the memory board's card animations. Each observe call launches a coroutine in the given
 * lifecycle scope. The coroutine waits a fixed offset, then runs a shake or flip action, which
 * drives the AnimationEffects held here.
 */
package app.dashboard.memory

import animation.AnimationEffects
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardAnimator(internal val animationRunner: AnimationEffects) : MemoryBoardObserver {
    companion object {
        /**
         * This is 500 ms. Card views are looked up only after this wait, so each animation gets
         * the view present when it starts.
         */
        private const val START_OFFSET = 500L
    }

    override fun observeState(
        scope: LifecycleCoroutineScope,
        targetViewProvider: CardViewHolderProvider,
        onShakeEnd: IncorrectAnimationEndAction,
    ) {
        scope.launch {
            val shakeAction = ShakeAnimationAction(this@CardAnimator, targetViewProvider, onShakeEnd)
            delay(START_OFFSET)
            shakeAction()
        }
    }

    override fun observeCards(
        scope: LifecycleCoroutineScope,
        targetViewProvider: CardViewHolderProvider,
        onFlipOutEnd: CorrectAnimationEndAction,
        onFlipInEnd: RestoreItemAnimatorAction,
    ) {
        scope.launch {
            val action = FlipAnimationAction(targetViewProvider, this@CardAnimator, onFlipOutEnd, onFlipInEnd)
            delay(START_OFFSET)
            action()
        }

    }
}
