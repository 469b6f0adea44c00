/*
 * Paints a background drawable behind every Annotation span of a Spanned text, picking the
 * drawable set from the span's value and from whether the span stays on one layout line. drawSpans
 * turns each value into an AnnotationType and picks a renderer. It widens the span's start and end
 * x by horizontalPadding and passes the line range and x values to that renderer's draw. Renderers
 * are built on first use and reused for every later span and call. All spans of one kind therefore
 * share the same Drawable objects, whose bounds are set again before each draw.
 */
package text.spans.render

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Annotation
import android.text.Layout
import android.text.Spanned
import app.fillthegap.TapClassification as AnnotationType

/**
 * Takes the padding plus, for each of the six states, one whole-span drawable and left, mid and
 * right pieces; verticalPadding and the drawables are kept only through the lazy initializers that
 * capture them.
 */
class AnnotationSpanRenderer(
  val horizontalPadding: Int,
  verticalPadding: Int,
  drawableEmptyHighlighted: Drawable,
  drawableEmptyHighlightedLeft: Drawable,
  drawableEmptyHighlightedMid: Drawable,
  drawableEmptyHighlightedRight: Drawable,
  drawableEmpty: Drawable,
  drawableEmptyLeft: Drawable,
  drawableEmptyMid: Drawable,
  drawableEmptyRight: Drawable,
  drawableFilledHighlighted: Drawable,
  drawableFilledHighlightedLeft: Drawable,
  drawableFilledHighlightedMid: Drawable,
  drawableFilledHighlightedRight: Drawable,
  drawableFilled: Drawable,
  drawableFilledLeft: Drawable,
  drawableFilledMid: Drawable,
  drawableFilledRight: Drawable,
  drawableCorrect: Drawable,
  drawableCorrectLeft: Drawable,
  drawableCorrectMid: Drawable,
  drawableCorrectRight: Drawable,
  drawableIncorrect: Drawable,
  drawableIncorrectLeft: Drawable,
  drawableIncorrectMid: Drawable,
  drawableIncorrectRight: Drawable
) {

  /**
   * Each renderer is created by lazy on first access; single-line renderers get the whole-span
   * drawable, multi-line ones the three pieces.
   */
  private val emptyHighlightedSingleLineRenderer by lazy {
    SingleLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableEmptyHighlighted
    )
  }

  private val emptyHighlightedMultiLineRenderer by lazy {
    MultiLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableEmptyHighlightedLeft,
      drawableEmptyHighlightedMid,
      drawableEmptyHighlightedRight
    )
  }

  private val emptySingleLineRenderer by lazy {
    SingleLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableEmpty
    )
  }

  private val emptyMultiLineRenderer by lazy {
    MultiLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableEmptyLeft,
      drawableEmptyMid,
      drawableEmptyRight
    )
  }

  private val filledHighlightedSingleLineRenderer by lazy {
    SingleLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableFilledHighlighted
    )
  }

  private val filledHighlightedMultiLineRenderer by lazy {
    MultiLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableFilledHighlightedLeft,
      drawableFilledHighlightedMid,
      drawableFilledHighlightedRight
    )
  }

  private val correctSingleLineRenderer by lazy {
    SingleLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableCorrect
    )
  }

  private val correctMultiLineRenderer by lazy {
    MultiLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableCorrectLeft,
      drawableCorrectMid,
      drawableCorrectRight
    )
  }

  private val inCorrectSingleLineRenderer by lazy {
    SingleLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableIncorrect
    )
  }

  private val inCorrectMultiLineRenderer by lazy {
    MultiLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableIncorrectLeft,
      drawableIncorrectMid,
      drawableIncorrectRight
    )
  }

  private val filledSingleLineRenderer by lazy {
    SingleLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableFilled
    )
  }

  private val filledMultiLineRenderer by lazy {
    MultiLineSpanRenderer(
      horizontalPadding,
      verticalPadding,
      drawableFilledLeft,
      drawableFilledMid,
      drawableFilledRight
    )
  }

  fun drawSpans(canvas: Canvas, text: Spanned, layout: Layout) {
    // Every Annotation span is taken whatever its key; only its value decides the look.
    val annotations = text.getSpans(0, text.length, Annotation::class.java)
    for (annotation in annotations) {
      val spanString = annotation.value
      // The value must be exactly the name of one of the states.
      val type = AnnotationType.valueOf(spanString)
      val startOffset = text.getSpanStart(annotation)
      val endOffset = text.getSpanEnd(annotation)
      val startLine = layout.getLineForOffset(startOffset)
      val endLine = layout.getLineForOffset(endOffset)
      // A span counts as single-line only when both offsets fall on the same layout line;
      // otherwise the multi-line renderer draws first, middle and last pieces.
      val singleLine = startLine == endLine

      // The when has no else branch, so a new AnnotationType state needs its own pair here before
      // this compiles.
      val spanRenderer = when (type) {
        AnnotationType.EmptyHighlighted -> if (singleLine) {
          emptyHighlightedSingleLineRenderer
        } else {
          emptyHighlightedMultiLineRenderer
        }
        AnnotationType.Empty -> if (singleLine) {
          emptySingleLineRenderer
        } else {
          emptyMultiLineRenderer
        }
        AnnotationType.FilledHighlighted -> if (singleLine) {
          filledHighlightedSingleLineRenderer
        } else {
          filledHighlightedMultiLineRenderer
        }
        AnnotationType.Filled -> if (singleLine) {
          filledSingleLineRenderer
        } else {
          filledMultiLineRenderer
        }
        AnnotationType.Correct -> if (singleLine) {
          correctSingleLineRenderer
        } else {
          correctMultiLineRenderer
        }
        AnnotationType.Incorrect -> if (singleLine) {
          inCorrectSingleLineRenderer
        } else {
          inCorrectMultiLineRenderer
        }
      }

      // getParagraphDirection gives 1 for left-to-right and -1 for right-to-left, so startX moves
      // by the padding toward the line start and endX past the end. With padding 8, an LTR span
      // from x 40 to 160 becomes 32 to 168, and an RTL one from 200 to 80 becomes 208 to 72, so
      // startX can exceed endX.
      val startX =
        (layout.getPrimaryHorizontal(startOffset)
            + layout.getParagraphDirection(startLine) * -1 * horizontalPadding).toInt()
      val endX = (layout.getPrimaryHorizontal(endOffset)
          + layout.getParagraphDirection(endLine) * horizontalPadding).toInt()
      spanRenderer.draw(canvas, layout, startLine, endLine, startX, endX)
    }
  }
}
