/*
 * Runs a fixed set of property animations on Android views and lets a coroutine suspend until each
 * one finishes. Each public method builds an AnimatorSet or a ViewPropertyAnimator and hands it to
 * awaitAnimation, which supplies a listener that resumes the caller when the animation ends. An
 * optional start callback runs when the animation begins, so visibility and layout-transition
 * changes take effect only once motion starts. Durations are read from integer resources through
 * the view's context each time a method is called.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.annotation.IntegerRes

import com.airbnb.lottie.LottieAnimationView
import com.application.xeropan.R
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SuspendedAnimationRunnerImpl : AwaitableAnimations {

    private fun createAlphaAnimator(view: View, from: Float, to: Float) =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to)

    private fun createScaleXAnimator(view: View, from: Float, to: Float) =
        ObjectAnimator.ofFloat(view, View.SCALE_X, from, to)

    private fun createScaleYAnimator(view: View, from: Float, to: Float) =
        ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to)

    // Suspends until the animation started by [block] ends; a cancelled animation cancels the coroutine.
    private suspend fun awaitAnimation(
        start: (() -> Unit)? = null,
        block: (AnimatorListenerAdapter) -> Unit
    ) = suspendCancellableCoroutine<Unit> { cont ->
        block(object : AnimatorListenerAdapter() {

            // Runs the start callback when the animator reports its start, not when the animation
            // is built, so a view that is set visible there first appears at the animation's
            // starting values.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                start?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                cont.cancel()
            }

            // Android also calls onAnimationEnd after onAnimationCancel, so this check keeps the
            // already cancelled continuation from being resumed a second time.
            override fun onAnimationEnd(animation: Animator) {
                if (cont.isActive) cont.resume(Unit)
            }
        })
    }

    /**
     * The view becomes visible on start at alpha 0 and 0.4 scale, then grows to full size. The
     * LayoutTransition is put back only after a normal finish, because a cancel throws out of
     * awaitAnimation and skips that line.
     */
    override suspend fun awaitViewAnimation(view: View) {
        awaitAnimation(start = {
            (view as? ViewGroup)?.layoutTransition = null
            view.visibility = View.VISIBLE
        }) { adapter ->
            view.animate()?.cancel()

            val context = view.context
            val animatorSet = AnimatorSet()

            // One interpolator instance is shared, so alpha and both scales follow the same timing
            // curve.
            val curveInterpolator = CurveInterpolator()
            val alphaAnimator = createAlphaAnimator(view, 0F, 1F).apply {
                interpolator = curveInterpolator
            }
            val scaleXAnimator = createScaleXAnimator(view, .4F, 1F).apply {
                interpolator = curveInterpolator
            }
            val scaleYAnimator = createScaleYAnimator(view, .4F, 1F).apply {
                interpolator = curveInterpolator
            }
            animatorSet.playTogether(
                alphaAnimator, scaleXAnimator, scaleYAnimator
            )
            animatorSet.addListener(adapter)
            // An AnimatorSet duration overrides the duration of every child animator, so all three
            // share this value.
            animatorSet.duration = context.resources.getInteger(R.integer.fab_anim_duration).toLong()
            animatorSet.start()
        }
        (view as? ViewGroup)?.layoutTransition = LayoutTransition()
    }

    override suspend fun awaitTextAnimation(view: TextView) = awaitAnimation { adapter ->
        val context = view.context
        val animatorSet = AnimatorSet()

        val springInterpolator = OvershootInterpolator()
        // Alpha keeps the ObjectAnimator default interpolator, so the fade-in does not overshoot,
        // while the scales overshoot past 1 before they settle at 1.
        val alphaAnimator = createAlphaAnimator(view, 0F, 1F)
        val scaleXAnimator = createScaleXAnimator(view, 0F, 1F).apply {
            interpolator = springInterpolator
        }
        val scaleYAnimator = createScaleYAnimator(view, 0F, 1F).apply {
            interpolator = springInterpolator
        }
        animatorSet.playTogether(
            alphaAnimator, scaleXAnimator, scaleYAnimator
        )
        animatorSet.addListener(adapter)
        animatorSet.duration =
            context.resources.getInteger(R.integer.spring_anim_duration).toLong()
        animatorSet.start()
    }

    /**
     * Animates from whatever translationY and alpha the card already has, so the caller must set
     * the offset, faded start state beforehand. If awaitViewAnimation or awaitViewFade later calls
     * view.animate().cancel() on this card, this listener gets onAnimationCancel and the waiting
     * coroutine is cancelled.
     */
    override suspend fun awaitCardAnimation(view: MaterialCardView) = awaitAnimation { adapter ->
        view.animate()
            .translationY(0F)
            .alpha(1F)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(view.resources.getInteger(R.integer.long_anim_duration).toLong())
            .setListener(adapter)
            .start()
    }

    override suspend fun awaitStaggeredAnimation(
        views: Array<View>,
        from: Float,
        to: Float,
        @IntegerRes duration: Int
    ) = awaitAnimation { adapter ->
        val viewsFirst = views.first()
        // With an empty array, first() throws before any animator is started, so the call fails
        // instead of suspending.
        val context = viewsFirst.context
        val animatorSet = AnimatorSet()

        // Every view gets an alpha animator from [from] to [to], and all of them start at the same
        // moment with no offset between views.
        animatorSet.playTogether(
            views.map { createAlphaAnimator(it, from, to) }
        )
        animatorSet.addListener(adapter)
        // The duration parameter is a resource id, resolved through the first view's context.
        animatorSet.duration = context.resources.getInteger(duration).toLong()
        animatorSet.start()
    }

    /**
     * Reverses awaitTextAnimation: alpha and both scales run from 1 to 0 over the same spring
     * duration.
     */
    override suspend fun awaitTextFade(view: TextView) = awaitAnimation { adapter ->
        val context = view.context
        val animatorSet = AnimatorSet()

        val springInterpolator = OvershootInterpolator()
        val alphaAnimator = createAlphaAnimator(view, 1F, 0F)
        val scaleXAnimator = createScaleXAnimator(view, 1F, 0F).apply {
            interpolator = springInterpolator
        }
        val scaleYAnimator = createScaleYAnimator(view, 1F, 0F).apply {
            interpolator = springInterpolator
        }
        animatorSet.playTogether(
            alphaAnimator, scaleXAnimator, scaleYAnimator
        )
        animatorSet.addListener(adapter)
        animatorSet.duration =
            context.resources.getInteger(R.integer.spring_anim_duration).toLong()
        animatorSet.start()
    }

    override suspend fun awaitViewFade(view: View) {
        awaitAnimation(start = {
            (view as? ViewGroup)?.layoutTransition = null
        }) { adapter ->
            view.animate()?.cancel()

            val context = view.context
            val animatorSet = AnimatorSet()

            val curveInterpolator = CurveInterpolator()
            val alphaAnimator = createAlphaAnimator(view, 1F, 0F).apply {
                interpolator = curveInterpolator
            }
            val scaleXAnimator = createScaleXAnimator(view, 1F, .4F).apply {
                interpolator = curveInterpolator
            }
            val scaleYAnimator = createScaleYAnimator(view, 1F, .4F).apply {
                interpolator = curveInterpolator
            }
            animatorSet.playTogether(
                alphaAnimator, scaleXAnimator, scaleYAnimator
            )
            animatorSet.addListener(adapter)
            animatorSet.duration = context.resources.getInteger(R.integer.fab_anim_duration).toLong()
            animatorSet.start()
        }
        // GONE is set only after the shrink-and-fade finishes, so the view keeps its place in the
        // layout while it animates out.
        view.visibility = View.GONE
        (view as? ViewGroup)?.layoutTransition = LayoutTransition()
    }

    /**
     * Fades a single Lottie view from fully opaque to transparent over the default duration. For
     * example, arrayOf(view) with from 1 and to 0 yields one alpha animator.
     */
    override suspend fun awaitLottieAnimation(view: LottieAnimationView) = awaitStaggeredAnimation(
        arrayOf(view), 1F, 0F, R.integer.default_anim_duration
    )

    /**
     * Uses the same single-view path with the bounds swapped, 0 to 1, to fade the Lottie view back
     * in.
     */
    override suspend fun awaitLottieReverse(view: LottieAnimationView) = awaitStaggeredAnimation(
        arrayOf(view), 0F, 1F, R.integer.default_anim_duration
    )
}
