/*
 * Plays the header's level ring as a suspending sequence, so the calling coroutine stays busy
 * until the ring and level text have finished. The level-up path runs two fades side by side. The
 * title fade and the ring fade-out start together, and later the ring reverse and the title
 * fade-in start together. Child coroutines in the given scope carry the extra fades.
 */
package app.userprogress

import animation.AwaitableAnimations
import animation.awaitAnimationEnd
import app.ui.binding.UserInfoHeaderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Plays the level ring from [initialPercentage]. Without a level-up the ring only fills up to
 * [updatedPercentage]; on a level-up it fills completely, then the ring and the level text fade
 * out and back in.
 */
class AnimateChangesRoutine(
    private val binding: UserInfoHeaderBinding,
    private val initialPercentage: Float,
    private val isLevelUp: Boolean,
    private val suspendedRunner: AwaitableAnimations,
    private val onLevelFadeOutDone: () -> Unit,
    private val onComplete: () -> Unit,
    private val updatedPercentage: Float,
    private val onFinished: () -> Unit,
) {
    /**
     * The non-level-up branch calls only onFinished. The level-up branch calls onLevelFadeOutDone,
     * then onComplete, then onFinished, in that order.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        with(binding.lottieAnimation) {
            setMinProgress(initialPercentage)
            progress = initialPercentage
            // For example, initial 0.2 and updated 0.6 play only the 0.2 to 0.6 segment at speed
            // 1.2, then return.
            if (!isLevelUp) {
                speed = 1.2f
                setMaxProgress(updatedPercentage)
                playAnimation()
                awaitAnimationEnd()
                onFinished()
                return
            }

            // On level-up the ring first runs to full progress 1 at speed 3, before any fade
            // starts.
            speed = 3f
            setMaxProgress(1f)
            playAnimation()
            awaitAnimationEnd()

            // The title fade is launched, not awaited, so it runs while the ring fade on the next
            // line is awaited.
            scope.launch {
                suspendedRunner.awaitTextFade(binding.title)
                binding.title.alpha = 0f
            }
            suspendedRunner.awaitLottieAnimation(this)
            // Once the ring has faded, it is hidden and reset to an empty 0 range before the
            // callback, so a later reverse starts from empty.
            alpha = 0f
            setMinProgress(0f)
            progress = 0f
            onLevelFadeOutDone.invoke()
            // The ring reverse is launched next to the title animation. onComplete waits only for
            // the title, not for the ring reverse to end.
            scope.launch {
                suspendedRunner.awaitLottieReverse(this@with)
                alpha = 1f
            }
            suspendedRunner.awaitTextAnimation(binding.title)
            binding.title.alpha = 1f
            onComplete.invoke()

            onFinished()
        }
    }
}
