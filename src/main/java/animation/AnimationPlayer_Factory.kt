/*
 * A factory for AnimationPlayer with no dependencies. One shared factory instance serves every
 * caller, while get builds a new player each time.
 */
package animation

import android.animation.AnimatorInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.xeropan.R

/**
 * Dagger's factory of [AnimationPlayer] (the form dagger-compiler generates).
 */
class AnimationPlayer_Factory : dagger.internal.Factory<AnimationPlayer> {
    /**
     * Returns a new AnimationPlayer on every call; the factory caches nothing.
     */
    override fun get(): AnimationPlayer = newInstance()

    /**
     * Holds the single factory instance, created when the holder is first initialized.
     */
    object InstanceHolder {
        private val INSTANCE = AnimationPlayer_Factory()
        @JvmStatic
        fun getInstance(): AnimationPlayer_Factory = INSTANCE
    }

    companion object {
        /**
         * Always returns the same shared factory and never a new one.
         */
        @JvmStatic
        fun create(): AnimationPlayer_Factory = InstanceHolder.getInstance()

        /**
         * Constructs directly, with no provider involved.
         */
        @JvmStatic
        fun newInstance(): AnimationPlayer = AnimationPlayer()
    }
}
