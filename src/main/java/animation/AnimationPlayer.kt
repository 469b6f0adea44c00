/*
 * Plays the effects declared by AnimationEffects. Most effects load an XML view Animation by
 * resource id and start it through playAnimation, and the two flips inflate a property Animator
 * through playAnimator. springIn builds its set in code, and resetTranslation uses the view's
 * property animator. The class keeps no state, so each call works only on the view it is given.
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

class AnimationPlayer : AnimationEffects {

    /**
     * Inflates a new Animation on every call, so the same effect can run on several views at once;
     * a null listener simply means no callbacks.
     */
    private fun playAnimation(view: View, listener: Animation.AnimationListener?, @AnimRes animationId: Int) {
        AnimationUtils.loadAnimation(view.context, animationId).apply {
            setAnimationListener(listener)
            view.startAnimation(this)
        }
    }

    private fun playAnimator(view: View, listener: AnimatorCallbacks, @AnimatorRes animatorId: Int) {
        view.apply {
            // Camera distance shapes how a view looks when rotated in 3D. Scaling by density keeps
            // it proportional across screens, e.g. 8000 × 2.0 = 16000 pixels on a 2.0-density
            // screen. It is set before start so the first frame already uses it.
            cameraDistance = 8000 * context.resources.displayMetrics.density

            AnimatorInflater.loadAnimator(context, animatorId).apply {
                // setTarget binds the inflated animator to this view; without it the animator
                // would have no object whose properties it changes.
                setTarget(view)
                addListener(listener)
                start()
            }
        }
    }

    /**
     * Cancels only view Animations from playAnimation or springIn; animators from playAnimator and
     * the resetTranslation animation keep running.
     */
    override fun clearAnimation(target: View) = target.clearAnimation()

    override fun fadeOut(target: View, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.fade_out
    )

    override fun pulse(target: View, listener: Animation.AnimationListener?) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.pulse
    )

    override fun flipIn(target: View, listener: AnimatorCallbacks) = playAnimator(
        view = target,
        listener = listener,
        animatorId = R.animator.flip_in
    )

    override fun fadeIn(target: View, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.fade_in
    )

    override fun fadeInSlideUp(target: View, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.fade_in_slide_up
    )

    override fun shakeWithRotation(target: FrameLayout, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.shake_with_rotation
    )

    override fun flipOut(target: View, listener: AnimatorCallbacks) = playAnimator(
        view = target,
        listener = listener,
        animatorId = R.animator.flip_out
    )

    override fun zoomIn(target: View, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.zoom_in
    )

    /**
     * Slides the view back to its laid-out vertical position over the default duration, starting
     * from whatever translationY the view currently has.
     */
    override fun resetTranslation(view: ConstraintLayout) {
        view.animate()
            .translationY(0f)
            .setDuration(view.resources.getInteger(R.integer.default_anim_duration).toLong())
            .start()
    }

    override fun shakeLightly(target: View, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.shake_lightly
    )

    override fun fadeInScale(target: TextView, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.fade_in_scale
    )

    override fun zoomOut(target: RecyclerView, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.zoom_out
    )

    override fun springIn(target: ViewGroup, listener: AnimationCallbacks) {
        val duration = target.context.resources.getInteger(R.integer.spring_anim_duration).toLong()
        val fadeDuration = target.context.resources.getInteger(R.integer.default_anim_duration).toLong()

        // Scales from 0 to full size about the view's centre, since both pivots are 0.5 relative
        // to the view itself.
        val scaleAnim = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            this.duration = duration
            // overshooting cubic bezier curve for the spring effect
            interpolator = PathInterpolatorCompat.create(0.175f, 0.885f, 0.335f, 1.5f)
        }

        // The fade has its own linear timing and the default duration, so opacity and the spring
        // scale can finish at different times.
        val fadeAnim = AlphaAnimation(0f, 1f).apply {
            this.duration = fadeDuration
            interpolator = LinearInterpolator()
        }

        // false keeps each child's own interpolator instead of sharing one; the set's listener
        // sees the combined run, which lasts as long as the longer child.
        AnimationSet(false).apply {
            setAnimationListener(listener)
            addAnimation(scaleAnim)
            addAnimation(fadeAnim)
            target.startAnimation(this)
        }
    }

    override fun fadeInSlideDown(target: TextView, listener: AnimationCallbacks) = playAnimation(
        view = target,
        listener = listener,
        animationId = R.anim.fade_in_slide_down
    )
}
