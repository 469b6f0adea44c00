/*
 * Draws an image span centered on its text line. getSize reserves the drawable's width and, when
 * metrics are passed, raises the line to the image's full height above the baseline. draw then
 * shifts the canvas so the drawable's middle meets the line's middle.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(private val d: Drawable): ImageSpan(d) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Center the drawable vertically within the line
        val lineHeight = bottom - top
        val textCenter = top + (lineHeight / 2)
        val imageCenter = d.bounds.height() / 2
        // For example, top 0, bottom 40 and image height 24 give 20 - 12 = 8.
        val yTranslate = textCenter - imageCenter
        canvas.save()
        canvas.translate(x, yTranslate.toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = d
        val rect = drawable.bounds

        fm?.apply {
            ascent = -rect.bottom
            descent = 0
            top = ascent
            bottom = 0
        }
        return rect.right
    }
}
