/*
 * Declares suspending animation calls, so callers must run inside a coroutine. Lottie views get
 * separate forward and reverse calls, and the staggered variant takes several views, start and end
 * Y values, and a duration in milliseconds.
 */
package animation

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView

interface AwaitableAnimations {
    suspend fun awaitViewAnimation(view: View)
    suspend fun awaitTextAnimation(view: TextView)
    suspend fun awaitCardAnimation(view: MaterialCardView)
    suspend fun awaitStaggeredAnimation(views: Array<View>, fromY: Float, toY: Float, durationMs: Int)
    suspend fun awaitTextFade(view: TextView)
    suspend fun awaitViewFade(view: View)
    suspend fun awaitLottieAnimation(view: LottieAnimationView)
    suspend fun awaitLottieReverse(view: LottieAnimationView)
}
