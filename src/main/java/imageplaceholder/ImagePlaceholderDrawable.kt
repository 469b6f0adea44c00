/*
 * Draws an error-state placeholder: a rounded rectangle in the shimmer base color, a placeholder
 * image centred in it, and an error indicator overlapping the image's bottom-right corner. Both
 * images are turned into bitmaps once, at construction. onBoundsChange recomputes the background
 * rectangle and both bitmap positions, and draw only paints from those cached values. Until bounds
 * are set, the rectangle is empty and both bitmaps sit at the origin.
 */
package imageplaceholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import drawable.PlaceholderBaseDrawable
import com.application.xeropan.R

class ImagePlaceholderDrawable(
    private val context: Context
) : PlaceholderBaseDrawable() {

    private val radius: Float = context.resources.getDimension(R.dimen.small_radius)

    private val errorBgPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.shimmer_base_color)
    }

    private val imageBitmap: Bitmap
    private val indicatorBitmap: Bitmap
    private val indicatorOffset: PointF

    private val backgroundRect = RectF(0F, 0F, 0F, 0F)
    private var imageBitmapTopLeftCorner = PointF(0F, 0F)
    private var indicatorBitmapTopLeftCorner = PointF(0F, 0F)

    init {
        imageBitmap = loadBitmap(R.drawable.ic_placeholder)
        indicatorBitmap = loadBitmap(R.drawable.ic_image_error_indicator)
        // The offset is derived from the indicator's own size, so it scales with that image rather
        // than with the drawable's bounds.
        indicatorOffset = PointF(indicatorBitmap.width / INDICATOR_WIDTH_OFFSET_RATIO, indicatorBitmap.height / INDICATOR_HEIGHT_OFFSET_RATIO)
    }

    /**
     * Returns a bitmap at the drawable's intrinsic size. A BitmapDrawable's bitmap is reused when
     * it already has that size and scaled otherwise; any other drawable is rendered into a new
     * ARGB_8888 bitmap. The `!!` throws if the resource cannot be loaded.
     */
    private fun loadBitmap(@DrawableRes drawableResId: Int): Bitmap {
        val drawable: Drawable = ResourcesCompat.getDrawable(context.resources, drawableResId, null)!!
        val drawableIntrinsicWidth = drawable.intrinsicWidth
        val drawableIntrinsicHeight = drawable.intrinsicHeight
        return if (drawable is BitmapDrawable) {
            require(!(drawable.bitmap == null)) { "bitmap is null" }
            if (drawableIntrinsicWidth == drawable.bitmap.width && drawableIntrinsicHeight == drawable.bitmap.height) {
                drawable.bitmap
            } else Bitmap.createScaledBitmap(drawable.bitmap, drawableIntrinsicWidth, drawableIntrinsicHeight, true)
        } else {
            // The current bounds are saved and restored so that rendering at the origin leaves the
            // loaded drawable's bounds as they were.
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // createBitmap throws when an intrinsic size is zero or negative, as it is for
            // drawables without one.
            val bitmap = Bitmap.createBitmap(drawableIntrinsicWidth, drawableIntrinsicHeight, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, drawableIntrinsicWidth, drawableIntrinsicHeight)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(left, top, right, bottom)
            bitmap
        }
    }

    /**
     * Paint order matters: the indicator is drawn last so it lies over the image where they
     * overlap.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(
            backgroundRect,
            radius,
            radius,
            errorBgPaint
        )

        canvas.drawBitmap(imageBitmap, imageBitmapTopLeftCorner.x, imageBitmapTopLeftCorner.y, null)
        canvas.drawBitmap(indicatorBitmap, indicatorBitmapTopLeftCorner.x, indicatorBitmapTopLeftCorner.y, null)

    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        backgroundRect.set(bounds)

        val centerX = backgroundRect.centerX()
        val centerY = backgroundRect.centerY()
        val halfWidth = imageBitmap.width / 2F
        val halfHeight = imageBitmap.height / 2F
        // Example: bounds (0, 0, 200, 100) and a 48x48 image give a centre of (100, 50) and a
        // top-left corner of (76, 26). The indicator starts from (124, 74) plus its offset.
        imageBitmapTopLeftCorner.set(centerX - halfWidth, centerY - halfHeight)
        indicatorBitmapTopLeftCorner.set(
            centerX + halfWidth + indicatorOffset.x,
            centerY + halfHeight + indicatorOffset.y
        )
    }

    private companion object {
        /**
         * The divisors are negative, so the offsets pull the indicator left and up. Example: a
         * 28x21 indicator gets an offset of (28 / -1.4, 21 / -2.1) = (-20, -10).
         */
        const val INDICATOR_WIDTH_OFFSET_RATIO = -1.4F
        const val INDICATOR_HEIGHT_OFFSET_RATIO = -2.1F
    }

}
