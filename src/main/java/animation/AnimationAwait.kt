/*
 * Suspends the caller until a Lottie animation ends or is cancelled, starting it first if it is
 * not already running. A one-shot listener removes itself and then resumes the coroutine.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun LottieAnimationView.awaitAnimationEnd() {
    if (!isAnimating) {
        playAnimation()
    }

    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                removeAnimatorListener(this)
                cont.resume(Unit)
            }

            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                cont.resume(Unit)
            }
        }

        addAnimatorListener(listener)
        // If the coroutine is cancelled first, the listener is detached so it cannot resume a
        // cancelled continuation.
        cont.invokeOnCancellation {
            removeAnimatorListener(listener)
        }
    }
}
