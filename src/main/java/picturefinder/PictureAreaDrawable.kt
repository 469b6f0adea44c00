/*
 * Draws a rounded, tinted rectangle with a matching border for each evaluated option, using
 * success colours when isCorrect is true and error colours otherwise. Option coordinates are
 * turned into pixels by a PointsConverter that onBoundsChange rebuilds, so bounds must be set
 * before draw runs. An animator started at construction drives the inset ratio from 0.5 down to 0
 * with overshoot, so every area grows out of its centre and briefly bulges past its final size
 * before settling.
 */
package picturefinder

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.view.animation.OvershootInterpolator

import androidx.core.content.ContextCompat

import app.picturefinder.EvaluatedGraphicalOption
import app.picturefinder.PointsConverter

import com.application.xeropan.R

import drawable.PlaceholderBaseDrawable

internal class PictureAreaDrawable(private val context: Context, private val pictureItems: List<EvaluatedGraphicalOption>) : PlaceholderBaseDrawable() {

    companion object {
        private const val ANIM_TIME = 600L
    }

    /**
     * Assigned only in onBoundsChange; calling draw before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coordinateTransformation: PointsConverter
    /**
     * Shared by every item and frame; draw overwrites the rectangle and resets the path before
     * each use.
     */
    private val rect = RectF()
    private val path = Path()

    private val borderSize = context.resources.getDimension(R.dimen.pic_finder_area_stroke_width)
    private val radiusSize = context.resources.getDimension(R.dimen.pic_finder_area_stroke_corner_radius)
    private val radiusSizeForBg = context.resources.getDimension(R.dimen.pic_finder_area_bg_corner_radius)
    private val fillColorSuccess = ContextCompat.getColor(context, R.color.success_500_dark_alpha_02)
    private val fillColorError = ContextCompat.getColor(context, R.color.error_500_dark_alpha_02)
    private val borderColorSuccess = ContextCompat.getColor(context, R.color.success_500_dark)
    private val borderColorError = ContextCompat.getColor(context, R.color.error_500_dark)
    /**
     * Fraction of the area's width and height removed from each side: 0.5 collapses an area to its
     * centre point, and 0 shows it at full size.
     */
    private var animatedInsetRatio: Float = 0f

    init {
        // Runs once per drawable; OvershootInterpolator pushes the value below 0, so the inset
        // turns negative and the area briefly grows beyond its bounds.
        ValueAnimator.ofFloat(0.5f, 0.0f).apply {
            addUpdateListener(::updateInsetRatio)
            duration = ANIM_TIME
            interpolator = OvershootInterpolator()
            start()
        }
    }

    private fun updateInsetRatio(valueAnimator: ValueAnimator) {
        animatedInsetRatio = valueAnimator.animatedValue as Float
        // Requests a redraw so each animation frame becomes visible.
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        pictureItems.forEach { pictureItem ->
            rect.apply {
                left = coordinateTransformation.toHorizontalPixels(pictureItem.startX)
                top = coordinateTransformation.toVerticalPixels(pictureItem.startY)
                right = coordinateTransformation.toHorizontalPixels(pictureItem.endX)
                bottom = coordinateTransformation.toVerticalPixels(pictureItem.endY)
                // The inset on each side scales with the rectangle, e.g. a 200x100 area at ratio
                // 0.25 loses 50 and 25 pixels per side, leaving 100x50 around the same centre.
                inset(width() * animatedInsetRatio, height() * animatedInsetRatio)
            }

            val fillColorToUse = if (pictureItem.isCorrect) fillColorSuccess else fillColorError
            val borderColorToUse = if (pictureItem.isCorrect) borderColorSuccess else borderColorError

            // Draw background for picture area
            canvas.save()

            path.reset()
            // Shrinks by the border width so the fill sits inside the ring drawn next.
            rect.inset(borderSize, borderSize)
            path.addRoundRect(rect, radiusSizeForBg, radiusSizeForBg, Path.Direction.CCW)

            canvas.clipPath(path)
            canvas.drawColor(fillColorToUse)

            canvas.restore()

            // Draw the area of picture border
            canvas.save()

            // clipOutPath exists only from API 26; before that the DIFFERENCE op gives the same
            // exclusion. The path still holds the inner fill shape here, so this must run before
            // the path is reset.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                canvas.clipPath(path, Region.Op.DIFFERENCE)
            } else {
                canvas.clipOutPath(path)
            }

            path.reset()
            // Undoes the earlier inset, so the outer path matches the animated area and the ring
            // left between the two shapes is borderSize wide.
            rect.inset(-borderSize, -borderSize)
            path.addRoundRect(rect, radiusSize, radiusSize, Path.Direction.CCW)

            canvas.clipPath(path)
            // drawColor fills the whole clip, which at this point is only the ring between the two
            // rounded rectangles.
            canvas.drawColor(borderColorToUse)

            canvas.restore()
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        coordinateTransformation = PointsConverter(bounds.width(), bounds.height())
    }
}
