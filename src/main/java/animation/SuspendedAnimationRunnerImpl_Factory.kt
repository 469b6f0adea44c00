/*
 * A factory for SuspendedAnimationRunnerImpl with no dependencies. create hands out the one
 * factory kept in the holder, and both get and newInstance construct a fresh runner. Runners are
 * therefore never shared through this factory.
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

/**
 * Dagger's factory of [SuspendedAnimationRunnerImpl] (the form dagger-compiler generates).
 */
class SuspendedAnimationRunnerImpl_Factory : dagger.internal.Factory<SuspendedAnimationRunnerImpl> {
    /**
     * Delegates to newInstance, so every call yields a separate runner.
     */
    override fun get(): SuspendedAnimationRunnerImpl = newInstance()

    object InstanceHolder {
        // Created once when the holder initializes and reused by every create call.
        private val INSTANCE = SuspendedAnimationRunnerImpl_Factory()
        @JvmStatic
        fun getInstance(): SuspendedAnimationRunnerImpl_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): SuspendedAnimationRunnerImpl_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): SuspendedAnimationRunnerImpl = SuspendedAnimationRunnerImpl()
    }
}
