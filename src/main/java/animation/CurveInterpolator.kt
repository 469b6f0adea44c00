/*
 * Eases with a custom curve of two cubic segments from (0,0) to (1,1), joined at (0.166666, 0.4),
 * so progress rises steeply early.
 */
package animation

import android.graphics.Path
import android.view.animation.PathInterpolator

class CurveInterpolator : PathInterpolator(buildPath()) {
    companion object {
        /**
         * Lives in the companion because it runs as a superclass constructor argument, before any
         * instance exists.
         */
        private fun buildPath() = Path().apply {
            moveTo(0f, 0f)
            cubicTo(0.05f, 0f, 0.133333f, 0.06f, 0.166666f, 0.4f)
            cubicTo(0.208333f, 0.82f, 0.25f, 1f, 1f, 1f)
        }
    }
}
