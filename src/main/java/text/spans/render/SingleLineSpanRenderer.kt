/*
 * Draws a span that stays on one line as one drawable, with top and bottom from the SpanRenderer
 * helpers; endLine is not read.
 */
package text.spans.render

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout
import kotlin.math.max
import kotlin.math.min

class SingleLineSpanRenderer(
  horizontalPadding: Int,
  verticalPadding: Int,
  private val drawable: Drawable,
) : SpanRenderer(horizontalPadding, verticalPadding) {

  override fun draw(
    canvas: Canvas,
    layout: Layout,
    startLine: Int,
    endLine: Int,
    startX: Int,
    endX: Int,
  ) {
    val topBound = getTopBound(startLine, layout)
    val bottomBound = getBottomBound(startLine, layout)
    // RTL spans arrive with startX above endX; 208 and 72 give left 72 and right 208.
    drawable.setBounds(min(startX, endX), topBound, max(startX, endX), bottomBound)
    drawable.draw(canvas)
  }
}
