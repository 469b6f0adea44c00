/*
 * Runs one deferred action selected by type. Types 0 to 2 pass target and delay to outside
 * helpers. Any other type plays a circular reveal on a View target, with delay as the duration in
 * milliseconds. The secondary constructor fixes the type at 1 for a String target.
 */
package app.animation

import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.max

class DelayedRunnable(
    @JvmField val delay: Long,
    @JvmField val type: Int,
    @JvmField val target: Any?
) : Runnable {

    constructor(target: String?, delay: Long) : this(delay, 1, target)

    override fun run() {
        when (type) {
            0 -> androidx.media3.exoplayer.audio.c_2.a_2.h(target as androidx.media3.exoplayer.audio.c_2.a_2?, delay)
            1 -> i7.b_2.a(target as String?, delay)
            2 -> com.google.android.material.datepicker.c_2.b(target as com.google.android.material.datepicker.c_2?, delay)
            else -> {
                // Reveal animation
                val view = target as View
                // The reveal runs only on an attached view, because a circular reveal cannot start
                // on a detached one.
                if (view.isAttachedToWindow) {
                    view.visibility = View.VISIBLE
                    // The centre is in view coordinates, e.g. width 100 gives cx 50.
                    val cx = view.width / 2
                    val cy = view.height / 2
                    // Taking the larger side covers every corner: for 100 by 60 the farthest
                    // corner is about 58 away, and the radius is 100.
                    val radius = max(view.width, view.height).toFloat()
                    val animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, radius)
                    animator.setDuration(delay)
                    animator.start()
                }
            }
        }
    }
}
