package app.insets

import app.defaults.d0_2
import app.defaults.w0_2
import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import app.future.CompleterCallback
import iq.p0_2
import java.util.ArrayDeque
import kotlin.math.ceil

class ViewUtils : pc.p_2, pm.b_2 {

    override fun f(): Any {
        return ArrayDeque<Any?>()
    }

    companion object {
        @JvmStatic
        fun asListenableFuture(deferred: p0_2<Any?>): u.d_2<Any?> {
            val completer = u.b_2<Any?>()
            val future = u.d_2<Any?>(completer)
            // The future must be linked to the completer before the callback is registered, since
            // the deferred may already be done.
            completer.b = future
            completer.a = z1.e_2::class.java
            try {
                deferred.e0(CompleterCallback(completer, deferred))
                completer.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                // If registration throws, the future fails with that exception instead of hanging.
                future.d(e)
            }
            return future
        }

        // Splits a 0..1 position into two weights that fall to zero at the middle.
        @JvmStatic
        fun fillHalves(position: Float, weights: FloatArray) {
            if (position <= 0.5f) {
                weights[0] = 1.0f - position * 2.0f
                weights[1] = 0.0f
            } else {
                weights[0] = 0.0f
                weights[1] = position * 2.0f - 1.0f
            }
        }

        @JvmStatic
        fun isKeyboardOpen(viewGroup: ViewGroup): Boolean {
            val rect = Rect()
            viewGroup.getWindowVisibleDisplayFrame(rect)
            val rootView = viewGroup.rootView
            // Height of the root view lying below the visible frame, which is what the keyboard
            // covers.
            val hiddenHeight = (rootView.height - rect.bottom).toFloat()
            val system = Resources.getSystem()
            // The threshold is 100dp rounded up to whole pixels, e.g. 263 px at density 2.625.
            return hiddenHeight > ceil((100.0f * system.displayMetrics.density).toDouble()).toFloat()
        }

        @JvmStatic
        fun resolveSelection(available: Set<Any?>, first: Enum<*>?, second: Enum<*>?, current: Any?, single: Boolean): Any? {
            if (single) {
                // First is preferred over second when both are available; neither gives null.
                val chosen: Enum<*>? = if (available.contains(first)) {
                    first
                } else if (available.contains(second)) {
                    second
                } else {
                    null
                }
                var result = current
                // A current value of second is cleared when first becomes available; any other
                // non-null current is kept.
                if (chosen == first && result == second) {
                    result = null
                } else if (result == null) {
                    result = chosen
                }
                return result
            }
            var remaining = available
            if (current != null) {
                // If removing current leaves nothing usable, the full set is used instead.
                val withoutCurrent = d0_2.i0(w0_2.g(available, current))
                if (withoutCurrent != null) {
                    remaining = withoutCurrent
                }
            }
            return d0_2.W(remaining)
        }
    }
}
