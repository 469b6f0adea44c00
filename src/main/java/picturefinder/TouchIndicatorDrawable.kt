/*
 * Draws an expanding, fading ring and disc at a touch point. showTouch stores the centre and
 * starts an AnimatorSet: alpha first rises from 0 to 120 over 400 ms, then the radius grows by
 * twice its base value over 300 ms while alpha falls back to 0 over 400 ms. The update listeners
 * only write the shared alpha and radius fields and request a redraw, and draw reads those fields.
 * Nothing is drawn while touchCenter is null, which is the state resetTouch restores.
 */
package picturefinder

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import animation.AnimatorCallbacks

import app.picturefinder.ResetTouchCallback

import com.application.xeropan.R

import drawable.PlaceholderBaseDrawable

internal class TouchIndicatorDrawable(context: Context) : PlaceholderBaseDrawable() {
    companion object {
        /**
         * Peak alpha on the 0 to 255 scale used by Paint.alpha.
         */
        private const val TOUCH_AREA_ALPHA_MAX = 120
        private const val INCREASE_ANIM_DURATION = 300L
        private const val DECREASE_ALPHA_ANIM_DURATION = 400L
        private const val FADE_IN_ANIM_DURATION = 400L
    }

    /**
     * Extra radius added to indicatorRadius, from 0 up to indicatorRadiusLarge.
     */
    private var touchIndicatorAnimatedValue = 0f
    private var touchCenter: PointF? = null
    private var touchIndicatorAlpha = 0
    private val indicatorRadius = context.resources.getDimension(R.dimen.pic_finder_touch_indicator_radius)
    /**
     * Used as the growth limit, so the circle ends at three times its base radius.
     */
    private val indicatorRadiusLarge = indicatorRadius * 2

    private val touchIndicatorStrokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.accent_500)
        strokeWidth = context.resources.getDimension(R.dimen.pic_finder_touch_indicator_stroke_width)
    }
    private val touchIndicatorBgPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.accent_500_alpha_20)
    }

    fun updateTouchAlpha(valueAnimator: ValueAnimator) {
        touchIndicatorAlpha = valueAnimator.animatedValue as Int
        invalidateSelf()
    }

    /**
     * Same effect as updateTouchAlpha; it is attached to the fade-in animator.
     */
    fun updateTouchAlphaFade(valueAnimator: ValueAnimator) {
        touchIndicatorAlpha = valueAnimator.animatedValue as Int
        invalidateSelf()
    }

    fun updateTouchRadius(valueAnimator: ValueAnimator) {
        touchIndicatorAnimatedValue = valueAnimator.animatedValue as Float
        invalidateSelf()
    }

    /**
     * Clearing touchCenter is what hides the marker on the next draw.
     */
    fun resetTouch() {
        touchIndicatorAlpha = 0
        touchIndicatorAnimatedValue = 0.0f
        touchCenter = null
    }

    override fun draw(canvas: Canvas) {
        touchCenter?.let { center ->
            val touchXPoint = center.x
            val touchYPoint = center.y

            // Draw touch indicator
            canvas.save()

            // Setting Paint.alpha replaces the alpha channel of each paint's colour, so both
            // circles, including the translucent background colour, are drawn at the animated
            // alpha.
            touchIndicatorStrokePaint.alpha = touchIndicatorAlpha
            touchIndicatorBgPaint.alpha = touchIndicatorAlpha

            canvas.drawCircle(
                    touchXPoint,
                    touchYPoint,
                    indicatorRadius + touchIndicatorAnimatedValue,
                    touchIndicatorStrokePaint
            )
            // Uses the same radius as the stroke, so it fills the inside of the ring.
            canvas.drawCircle(
                    touchXPoint,
                    touchYPoint,
                    indicatorRadius + touchIndicatorAnimatedValue,
                    touchIndicatorBgPaint
            )

            canvas.restore()
        }
    }

    fun showTouch(touchCenter: PointF, onAnimationFinish: ResetTouchCallback) {
        // Overwrites any earlier centre, and draw uses the new point at once.
        this.touchCenter = touchCenter

        // Touch indicator animation
        val touchIndicatorAnimatorSet = AnimatorSet()
        touchIndicatorAnimatorSet.play(
                ValueAnimator.ofFloat(0.0f, indicatorRadiusLarge).apply {
                    addUpdateListener(::updateTouchRadius)
                    duration = INCREASE_ANIM_DURATION
                    interpolator = AccelerateInterpolator()
                }
        ).apply {
            // with() runs the alpha fade-out alongside the radius growth, so the marker expands
            // while it disappears; the 400 ms fade outlasts the 300 ms growth.
            with(
                    ValueAnimator.ofInt(TOUCH_AREA_ALPHA_MAX, 0).apply {
                        addUpdateListener(::updateTouchAlpha)
                        duration = DECREASE_ALPHA_ANIM_DURATION
                        interpolator = DecelerateInterpolator()
                    }
            )

            // after() holds back the grow-and-fade pair until this fade-in from 0 to 120 ends,
            // making the whole sequence 800 ms.
            after(
                    ValueAnimator.ofInt(0, TOUCH_AREA_ALPHA_MAX).apply {
                        addUpdateListener(::updateTouchAlphaFade)
                        duration = FADE_IN_ANIM_DURATION
                        interpolator = DecelerateInterpolator()
                    }
            )
        }
        // TouchFinishCallback resets this drawable and then calls onAnimationFinish.
        touchIndicatorAnimatorSet.addListener(AnimatorCallbacks(TouchFinishCallback(this, onAnimationFinish)))
        touchIndicatorAnimatorSet.start()
    }
}
