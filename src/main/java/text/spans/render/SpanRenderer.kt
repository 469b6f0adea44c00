/*
 * Base for the span renderers: subclasses implement draw, and the helpers give a line's background
 * top and bottom from the Layout, pushed outward by verticalPadding.
 */
package text.spans.render

import android.graphics.Canvas
import android.text.Layout

abstract class SpanRenderer(
    val horizontalPadding: Int,
    private val verticalPadding: Int,
) {

    abstract fun draw(
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        startX: Int,
        endX: Int,
    )

    fun getBottomBound(line: Int, layout: Layout): Int {
        var bottomBound = layout.getLineBottom(line)
        val lastLine = line == layout.lineCount - 1

        // Leave out the extra line spacing below every line but the last
        var spacingAdded = layout.spacingAdd
        val spacingMultiplier = layout.spacingMultiplier
        if ((spacingAdded != 0f || spacingMultiplier != 1f) && !lastLine) {
            if (spacingMultiplier != 1f) {
                val lineHeight = layout.getLineTop(line + 1) - layout.getLineTop(line)
                // The added space is what lies beyond the unscaled height: line height 60,
                // spacingAdd 0 and multiplier 1.5 take off 60 - 60 / 1.5 = 20 pixels.
                spacingAdded = lineHeight - (lineHeight - spacingAdded) / spacingMultiplier
            }
            bottomBound = (bottomBound - spacingAdded).toInt()
        }

        if (line == layout.lineCount - 1) {
            bottomBound -= layout.bottomPadding
        }
        return bottomBound + verticalPadding
    }

    fun getTopBound(line: Int, layout: Layout): Int {
        var topBound = layout.getLineTop(line)
        if (line == 0) {
            topBound -= layout.topPadding
        }
        // Subtracting verticalPadding raises the top, mirroring the addition to the bottom bound.
        return topBound - verticalPadding
    }
}
