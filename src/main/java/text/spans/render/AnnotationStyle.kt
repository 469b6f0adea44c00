/*
 * Reads the gap text view's two paddings and drawables once, at construction, from a styled
 * attribute set and hands them out through plain getters. The init block asks the context for the
 * StyleableAttrs.GAP_TEXT_VIEW attributes, with R.style.GapTextView as the default style resource.
 * It reads each value by its index in that attribute array, then recycles the TypedArray. The
 * fields match, by name, the constructor parameters of AnnotationSpanRenderer: for each of six
 * states there is one whole drawable and left, mid and right pieces.
 */
package text.spans.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import navigation.actions.StyleableAttrs
import com.application.xeropan.R
import app.colorstate.TypedArrayDrawables

/**
 * attrs may be null; values then come only from the default style and the theme.
 */
class AnnotationStyle(context: Context, attrs: AttributeSet?) {
  private val horizontalPadding: Int
  private val verticalPadding: Int

  private val drawableEmptyHighlighted: Drawable
  private val drawableEmptyHighlightedLeft: Drawable
  private val drawableEmptyHighlightedMid: Drawable
  private val drawableEmptyHighlightedRight: Drawable
  private val drawableEmpty: Drawable
  private val drawableEmptyLeft: Drawable
  private val drawableEmptyMid: Drawable
  private val drawableEmptyRight: Drawable
  private val drawableFilledHighlighted: Drawable
  private val drawableFilledHighlightedLeft: Drawable
  private val drawableFilledHighlightedMid: Drawable
  private val drawableFilledHighlightedRight: Drawable
  private val drawableFilled: Drawable
  private val drawableFilledLeft: Drawable
  private val drawableFilledMid: Drawable
  private val drawableFilledRight: Drawable
  private val drawableCorrect: Drawable
  private val drawableCorrectLeft: Drawable
  private val drawableCorrectMid: Drawable
  private val drawableCorrectRight: Drawable
  private val drawableIncorrect: Drawable
  private val drawableIncorrectLeft: Drawable
  private val drawableIncorrectMid: Drawable
  private val drawableIncorrectRight: Drawable

  init {
    // defStyleAttr is 0, so no theme attribute chooses the default style; anything not set in
    // attrs falls back to R.style.GapTextView.
    val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.GAP_TEXT_VIEW,
      /* defStyleAttr = */ 0,
      /* defStyleRes = */ R.style.GapTextView)
    // The numbers passed here and below are positions within the GAP_TEXT_VIEW array, not resource
    // ids. They must stay in step with that array's order, or a field silently reads another
    // attribute.
    horizontalPadding =
      typedArray.getDimensionPixelSize(20, 0)
    // Both paddings fall back to 0 pixels when the attribute is absent; getDimensionPixelSize
    // converts the dimension to whole pixels.
    verticalPadding = typedArray.getDimensionPixelSize(25, 0)
    // Each drawable goes through TypedArrayDrawables.requireDrawable instead of getDrawable, so
    // what happens for a missing attribute is up to that helper.
    drawableEmptyHighlighted =
      TypedArrayDrawables.requireDrawable(typedArray, 8)
    drawableEmptyHighlightedLeft =
      TypedArrayDrawables.requireDrawable(typedArray, 9)
    drawableEmptyHighlightedMid =
      TypedArrayDrawables.requireDrawable(typedArray, 10)
    drawableEmptyHighlightedRight =
      TypedArrayDrawables.requireDrawable(typedArray, 11)
    drawableEmpty = TypedArrayDrawables.requireDrawable(typedArray, 4)
    drawableEmptyLeft = TypedArrayDrawables.requireDrawable(typedArray, 5)
    drawableEmptyMid = TypedArrayDrawables.requireDrawable(typedArray, 6)
    drawableEmptyRight = TypedArrayDrawables.requireDrawable(typedArray, 7)
    drawableFilledHighlighted =
      TypedArrayDrawables.requireDrawable(typedArray, 16)
    drawableFilledHighlightedLeft =
      TypedArrayDrawables.requireDrawable(typedArray, 17)
    drawableFilledHighlightedMid =
      TypedArrayDrawables.requireDrawable(typedArray, 18)
    drawableFilledHighlightedRight =
      TypedArrayDrawables.requireDrawable(typedArray, 19)
    drawableFilled = TypedArrayDrawables.requireDrawable(typedArray, 12)
    drawableFilledLeft = TypedArrayDrawables.requireDrawable(typedArray, 13)
    drawableFilledMid = TypedArrayDrawables.requireDrawable(typedArray, 14)
    drawableFilledRight = TypedArrayDrawables.requireDrawable(typedArray, 15)
    drawableCorrect = TypedArrayDrawables.requireDrawable(typedArray, 0)
    drawableCorrectLeft = TypedArrayDrawables.requireDrawable(typedArray, 1)
    drawableCorrectMid = TypedArrayDrawables.requireDrawable(typedArray, 2)
    drawableCorrectRight = TypedArrayDrawables.requireDrawable(typedArray, 3)
    drawableIncorrect = TypedArrayDrawables.requireDrawable(typedArray, 21)
    drawableIncorrectLeft = TypedArrayDrawables.requireDrawable(typedArray, 22)
    drawableIncorrectMid = TypedArrayDrawables.requireDrawable(typedArray, 23)
    drawableIncorrectRight = TypedArrayDrawables.requireDrawable(typedArray, 24)
    // recycle returns the TypedArray to the system, so it must come after the last read; the array
    // may not be used afterwards.
    typedArray.recycle()
  }

  /**
   * Each getter returns the same Drawable instance every time, so bounds set on it by one holder
   * change it for all others.
   */
  fun getDrawableCorrect(): Drawable {
    return drawableCorrect
  }

  fun getDrawableCorrectLeft(): Drawable {
    return drawableCorrectLeft
  }

  fun getDrawableCorrectMid(): Drawable {
    return drawableCorrectMid
  }

  fun getDrawableCorrectRight(): Drawable {
    return drawableCorrectRight
  }

  fun getDrawableEmpty(): Drawable {
    return drawableEmpty
  }

  fun getDrawableEmptyHighlighted(): Drawable {
    return drawableEmptyHighlighted
  }

  fun getDrawableEmptyHighlightedLeft(): Drawable {
    return drawableEmptyHighlightedLeft
  }

  fun getDrawableEmptyHighlightedMid(): Drawable {
    return drawableEmptyHighlightedMid
  }

  fun getDrawableEmptyHighlightedRight(): Drawable {
    return drawableEmptyHighlightedRight
  }

  fun getDrawableEmptyLeft(): Drawable {
    return drawableEmptyLeft
  }

  fun getDrawableEmptyMid(): Drawable {
    return drawableEmptyMid
  }

  fun getDrawableEmptyRight(): Drawable {
    return drawableEmptyRight
  }

  fun getDrawableFilled(): Drawable {
    return drawableFilled
  }

  fun getDrawableFilledHighlighted(): Drawable {
    return drawableFilledHighlighted
  }

  fun getDrawableFilledHighlightedLeft(): Drawable {
    return drawableFilledHighlightedLeft
  }

  fun getDrawableFilledHighlightedMid(): Drawable {
    return drawableFilledHighlightedMid
  }

  fun getDrawableFilledHighlightedRight(): Drawable {
    return drawableFilledHighlightedRight
  }

  fun getDrawableFilledLeft(): Drawable {
    return drawableFilledLeft
  }

  fun getDrawableFilledMid(): Drawable {
    return drawableFilledMid
  }

  fun getDrawableFilledRight(): Drawable {
    return drawableFilledRight
  }

  fun getDrawableIncorrect(): Drawable {
    return drawableIncorrect
  }

  fun getDrawableIncorrectLeft(): Drawable {
    return drawableIncorrectLeft
  }

  fun getDrawableIncorrectMid(): Drawable {
    return drawableIncorrectMid
  }

  fun getDrawableIncorrectRight(): Drawable {
    return drawableIncorrectRight
  }

  /**
   * Pixel value fixed at construction; 0 if the style leaves it unset.
   */
  fun getHorizontalPadding(): Int {
    return horizontalPadding
  }

  fun getVerticalPadding(): Int {
    return verticalPadding
  }
}
