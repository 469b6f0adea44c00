/*
 * A TextView that paints rounded backgrounds under its annotated spans. An AnnotationSpanRenderer
 * is built once, with the padding and drawables that AnnotationStyle reads from the view's
 * attributes. The drawable sets cover empty, filled, correct and incorrect states, with
 * highlighted variants for empty and filled. Each set has a whole piece plus left, middle and
 * right pieces. onDraw runs the renderer over Spanned text before the normal text drawing.
 */
package com.belriria.student.feature.dashboard.learning.exercise.common.gap_in_text

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import text.spans.render.AnnotationSpanRenderer
import text.spans.render.AnnotationStyle

class GapTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(
    context, attrs, android.R.attr.textViewStyle
) {

    private val textRoundedBgHelper: AnnotationSpanRenderer =
        AnnotationStyle(context, attrs).run {
            AnnotationSpanRenderer(
                getHorizontalPadding(),
                getVerticalPadding(),
                getDrawableEmptyHighlighted(),
                getDrawableEmptyHighlightedLeft(),
                getDrawableEmptyHighlightedMid(),
                getDrawableEmptyHighlightedRight(),
                getDrawableEmpty(),
                getDrawableEmptyLeft(),
                getDrawableEmptyMid(),
                getDrawableEmptyRight(),
                getDrawableFilledHighlighted(),
                getDrawableFilledHighlightedLeft(),
                getDrawableFilledHighlightedMid(),
                getDrawableFilledHighlightedRight(),
                getDrawableFilled(),
                getDrawableFilledLeft(),
                getDrawableFilledMid(),
                getDrawableFilledRight(),
                getDrawableCorrect(),
                getDrawableCorrectLeft(),
                getDrawableCorrectMid(),
                getDrawableCorrectRight(),
                getDrawableIncorrect(),
                getDrawableIncorrectLeft(),
                getDrawableIncorrectMid(),
                getDrawableIncorrectRight()
            )
        }

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        val text = text
        // Plain text, or a view not yet laid out (layout is null), skips the background pass and
        // only draws the text.
        if (text is Spanned && layout != null) {
            // The renderer draws in layout coordinates, so the canvas is shifted by the total
            // padding, including compound drawables, to line the backgrounds up with the drawn
            // text.
            val dx = totalPaddingLeft.toFloat()
            val dy = totalPaddingTop.toFloat()
            // Restoring to the saved count in finally undoes the translation even if drawSpans
            // throws, so super.onDraw gets an unshifted canvas.
            val count = canvas.save()
            canvas.translate(dx, dy)
            try {
                // The rounded backgrounds are drawn before the text so that they stay beneath it
                textRoundedBgHelper.drawSpans(
                    canvas, text as Spanned, layout
                )
            } finally {
                canvas.restoreToCount(count)
            }
        }
        super.onDraw(canvas)
    }
}
