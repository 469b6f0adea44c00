/*
 * Static helpers for views and coroutines: bridging a Deferred to a ListenableFuture through
 * CompleterCallback, splitting a position into two weights, detecting an open keyboard from the
 * visible window frame, and picking one item from a set of options. The instance method f returns
 * a new empty ArrayDeque on each call.
 */
package app.insets

import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import app.future.CompleterCallback
import kotlinx.coroutines.Deferred
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.ArrayDeque
import kotlin.math.ceil

class ViewUtils {

    fun f(): Any {
        return ArrayDeque<Any?>()
    }

    companion object {
        @JvmStatic
        fun asListenableFuture(deferred: Deferred<Any?>): ListenableFuture<Any?> =
            CallbackToFutureAdapter.getFuture { completer ->
                // The callback is registered once the future is linked to the completer, since
                // the deferred may already be done.
                deferred.invokeOnCompletion(CompleterCallback(completer, deferred))
                "Deferred.asListenableFuture"
            }

        // Splits a 0..1 position into two weights that fall to zero at the middle.
        @JvmStatic
        fun fillHalves(position: Float, weights: FloatArray) {
            // For example, 0.25 gives 0.5 and 0, and 0.75 gives 0 and 0.5. weights needs at least
            // two slots.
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
            val hiddenHeight = (rootView.height - rect.bottom).toFloat()
            val system = Resources.getSystem()
            // The threshold is 100 dp in pixels, rounded up; at density 2.75 it is 275, so the
            // root's hidden strip must be taller than that.
            return hiddenHeight > ceil((100.0f * system.displayMetrics.density).toDouble()).toFloat()
        }

        @JvmStatic
        fun resolveSelection(available: Set<Any?>, first: Enum<*>?, second: Enum<*>?, current: Any?, single: Boolean): Any? {
            if (single) {
                // In single mode first wins over second when both are present, so available {A, B}
                // picks A.
                val chosen: Enum<*>? = if (available.contains(first)) {
                    first
                } else if (available.contains(second)) {
                    second
                } else {
                    null
                }
                var result = current
                // A current equal to second is cleared when first was chosen. A null current takes
                // the chosen value, and any other current is kept.
                if (chosen == first && result == second) {
                    result = null
                } else if (result == null) {
                    result = chosen
                }
                return result
            }
            var remaining = available
            if (current != null) {
                // The removal is skipped when it would leave nothing. So {A, B} with current A
                // returns B, {A} with current A still returns A, and an empty set gives null.
                val withoutCurrent = (available - current).ifEmpty { null }
                if (withoutCurrent != null) {
                    remaining = withoutCurrent
                }
            }
            return remaining.firstOrNull()
        }
    }
}
