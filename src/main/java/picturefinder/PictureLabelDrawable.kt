/*
 * Draws a text label on a rounded background for every evaluated option, placed around the
 * option's start point and coloured by isCorrect. Each label is laid out as a StaticLayout exactly
 * as wide as its measured text. The background and the text are then positioned by two parallel
 * calculations that must stay in step, so that the background extends 20 pixels, half of padding,
 * beyond the text on each side. Coordinates come from a PointsConverter built in onBoundsChange,
 * so bounds must be set before draw.
 */
package picturefinder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.picturefinder.EvaluatedGraphicalOption
import app.picturefinder.PointsConverter

import com.application.xeropan.R

import drawable.PlaceholderBaseDrawable

import kotlin.math.ceil

internal class PictureLabelDrawable(private val context: Context, private val pictureItems: List<EvaluatedGraphicalOption>) :
        PlaceholderBaseDrawable() {

    private lateinit var coordinateTransformation: PointsConverter
    private val radiusSizeForBg = context.resources.getDimension(R.dimen.pic_finder_label_bg_corner_radius)
    private val typeFace = ResourcesCompat.getFont(context, R.font.roboto_regular)
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = context.resources.getDimension(R.dimen.pic_finder_label_text_size)
        typeface = typeFace
        // Only the starting colour; draw overwrites it for each item.
        color = ContextCompat.getColor(context, R.color.success_500_dark)
    }
    private val labelPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.success_50_dark)
    }

    override fun draw(canvas: Canvas) {
        pictureItems.forEach { pictureItem ->
            val text: String = pictureItem.text
            // Pixel width of the option's area, used to centre the label over it.
            val textBoundsWidth = coordinateTransformation.toHorizontalPixels(pictureItem.endX) -
                    coordinateTransformation.toHorizontalPixels(pictureItem.startX)

            // Rounded up so the layout is not narrower than the measured text, which keeps the
            // label on one line.
            val textWidth = ceil(textPaint.measureText(text)).toInt()
            textPaint.color = ContextCompat.getColor(context, if (pictureItem.isCorrect) R.color.success_500_dark else R.color.error_500_dark)
            // The builder exists from API 23; older versions use the deprecated constructor with
            // the same width, alignment and default line spacing.
            val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.LTR)
                        .build()
            } else {
                @Suppress("DEPRECATION")
                StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, false)
            }
            // Total horizontal and vertical padding of the background, split 20 per side.
            val padding = 40f
            // How much wider the text is than the area; when the text is narrower this is
            // negative, and subtracting half of it moves the centred label right.
            val diff = (textWidth - textBoundsWidth).toInt()
            val backgroundRectWidth = textWidth + padding

            // Draw label background
            canvas.save()

            // Check, if the label is out of boundary of image, then align it to left or right
            val backgroundX =
                    if (coordinateTransformation.toHorizontalPixels(pictureItem.startX) + textWidth + padding / 2 > coordinateTransformation.getWidthInPixels()) {
                        // Right-aligned case: the background's right edge lands exactly on endX,
                        // because its width is textWidth + padding.
                        coordinateTransformation.toHorizontalPixels(pictureItem.endX) - textWidth - padding
                    } else {
                        // Centred case, e.g. an area from 100 to 200 with text 160 wide gives diff
                        // 60 and x = 100 - 30 - 20 = 50, so the 200-wide background spans 50 to
                        // 250 and is centred on 150.
                        val leftHelper = coordinateTransformation.toHorizontalPixels(pictureItem.startX)
                        val rightHelper = diff / 2
                        val startPointDiff = leftHelper - rightHelper - padding / 2

                        // If centring would start the background left of zero, it starts at the
                        // area's left edge instead.
                        if (startPointDiff < 0)
                            coordinateTransformation.toHorizontalPixels(pictureItem.startX)
                        else
                            coordinateTransformation.toHorizontalPixels(pictureItem.startX) -
                                    diff / 2 - padding / 2
                    }
            // The background is centred vertically on startY: its top is half the text height plus
            // 20 above it, and its height is the text height plus 40.
            canvas.translate(backgroundX, coordinateTransformation.toVerticalPixels(pictureItem.startY) - staticLayout.height / 2f - padding / 2)
            canvas.drawRoundRect(
                    RectF(0f, 0f, backgroundRectWidth, staticLayout.height + padding),
                    radiusSizeForBg,
                    radiusSizeForBg,
                    labelPaint
            )

            canvas.restore()

            // Draw label text
            val xPosition = if (
                    coordinateTransformation.toHorizontalPixels(pictureItem.startX) +
                    textWidth + padding / 2 > coordinateTransformation.getWidthInPixels()) {
                // Mirrors the right-aligned background, putting the text 20 pixels inside its
                // right edge.
                coordinateTransformation.toHorizontalPixels(pictureItem.endX) - textWidth - padding / 2
            } else {
                val startPointDiff = coordinateTransformation.toHorizontalPixels(pictureItem.startX) -
                        diff / 2 - padding / 2
                if (startPointDiff < 0)
                    // Mirrors the clamped background start, indented 20 pixels into the
                    // background.
                    coordinateTransformation.toHorizontalPixels(pictureItem.startX) + padding / 2
                else
                    coordinateTransformation.toHorizontalPixels(pictureItem.startX) - diff / 2f
            }
            // The text's top sits half its height above startY, so it shares the background's
            // vertical centre.
            val yPosition = coordinateTransformation.toVerticalPixels(pictureItem.startY) - staticLayout.height / 2f
            // restoreToCount in finally restores the canvas even if drawing the layout throws, so
            // the next item is not drawn with this translation.
            val checkpoint = canvas.save()
            canvas.translate(xPosition, yPosition)
            try {
                staticLayout.draw(canvas)
            } finally {
                canvas.restoreToCount(checkpoint)
            }
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        coordinateTransformation = PointsConverter(bounds.width(), bounds.height())
    }
}
