/*
 * Draws a span background that wraps over several lines. The first-line piece runs from the span
 * start to the line's end edge, each line in between gets a full-width drawableMid, and the
 * last-line piece runs from the line's start edge to the span end. Every piece reaches
 * horizontalPadding past the line edge and takes its top and bottom from SpanRenderer's helpers.
 */
package text.spans.render

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout

class MultiLineSpanRenderer(
  horizontalPadding: Int,
  verticalPadding: Int,
  private val drawableLeft: Drawable,
  private val drawableMid: Drawable,
  private val drawableRight: Drawable,
) : SpanRenderer(horizontalPadding, verticalPadding) {

  override fun draw(
    canvas: Canvas,
    layout: Layout,
    startLine: Int,
    endLine: Int,
    startX: Int,
    endX: Int,
  ) {
    val startParagraphDirection = layout.getParagraphDirection(startLine)
    // In RTL the end edge is the left side, moved left by the padding; in LTR the right side,
    // moved right. Example: LTR, padding 8, line right 300 and startX 120 give drawableLeft from
    // 120 to 308.
    val firstLineEndBound = (if (startParagraphDirection == -1) {
      layout.getLineLeft(startLine) - horizontalPadding
    } else {
      layout.getLineRight(startLine) + horizontalPadding
    }).toInt()
    val firstLineBottomBound = getBottomBound(startLine, layout)
    val firstLineTopBound = getTopBound(startLine, layout)
    // When startX lies right of the edge, as in RTL, drawableRight spans edge to startX, so the
    // left bound never exceeds the right.
    if (startX > firstLineEndBound) {
      drawableRight.setBounds(firstLineEndBound, firstLineTopBound, startX, firstLineBottomBound)
      drawableRight.draw(canvas)
    } else {
      drawableLeft.setBounds(startX, firstLineTopBound, firstLineEndBound, firstLineBottomBound)
      drawableLeft.draw(canvas)
    }
    // Runs for no line when the span covers exactly two lines.
    for (midLine in startLine + 1 until endLine) {
      val middleLineTopBound = getTopBound(midLine, layout)
      val middleLineBottomBound = getBottomBound(midLine, layout)
      val middleLineStartBound = layout.getLineLeft(midLine).toInt() - horizontalPadding
      val middleLineEndBound = layout.getLineRight(midLine).toInt()
      drawableMid.setBounds(middleLineStartBound,
        middleLineTopBound,
        middleLineEndBound + horizontalPadding,
        middleLineBottomBound)
      drawableMid.draw(canvas)
    }
    val lineRightEnd = (if (startParagraphDirection == -1) {
      layout.getLineRight(endLine) + horizontalPadding
    } else {
      layout.getLineLeft(endLine) - horizontalPadding
    }).toInt()
    val lineBottomBound = getBottomBound(endLine, layout)
    val lineTopBound = getTopBound(endLine, layout)
    // Example: LTR, padding 8, last line left 0 and endX 90 give lineRightEnd -8 and drawableRight
    // from -8 to 90; in RTL drawableLeft is used.
    if (lineRightEnd > endX) {
      drawableLeft.setBounds(endX, lineTopBound, lineRightEnd, lineBottomBound)
      drawableLeft.draw(canvas)
    } else {
      drawableRight.setBounds(lineRightEnd, lineTopBound, endX, lineBottomBound)
      drawableRight.draw(canvas)
    }
  }
}
