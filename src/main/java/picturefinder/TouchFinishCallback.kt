/*
 * Finish step for a touch indicator: repaint, clear its touch state, then notify onFinish.
 */
package picturefinder

import app.picturefinder.ResetTouchCallback

internal class TouchFinishCallback(val indicator: TouchIndicatorDrawable, val onFinish: ResetTouchCallback) : () -> Unit {
    override fun invoke() {
        indicator.invalidateSelf()
        indicator.resetTouch()
        onFinish.invoke()
    }
}
