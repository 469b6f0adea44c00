/*
 * Declares the view effects the app plays. Most take an AnimationCallbacks for view Animation
 * events, flipIn and flipOut take an AnimatorCallbacks because they run property animators, and
 * pulse accepts any listener or null.
 */
package animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

interface AnimationEffects {
    fun fadeOut(target: View, listener: AnimationCallbacks)
    fun fadeIn(target: View, listener: AnimationCallbacks)
    fun fadeInSlideUp(target: View, listener: AnimationCallbacks)
    fun fadeInSlideDown(target: TextView, listener: AnimationCallbacks)
    fun fadeInScale(target: TextView, listener: AnimationCallbacks)

    fun zoomIn(target: View, listener: AnimationCallbacks)
    fun zoomOut(target: RecyclerView, listener: AnimationCallbacks)
    fun springIn(target: ViewGroup, listener: AnimationCallbacks)

    fun shakeWithRotation(target: FrameLayout, listener: AnimationCallbacks)

    fun pulse(target: View, listener: Animation.AnimationListener?)

    fun flipIn(target: View, listener: AnimatorCallbacks)
    fun flipOut(target: View, listener: AnimatorCallbacks)

    fun shakeLightly(target: View, listener: AnimationCallbacks)

    /**
     * Neither of these takes a listener, so callers get no end notification from them.
     */
    fun resetTranslation(view: ConstraintLayout)
    fun clearAnimation(target: View)
}
