package app.colorstate

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.core.content.res.getDrawableOrThrow

/** Reads a drawable attribute that must be set. */
object TypedArrayDrawables {
    /** Throws IllegalArgumentException when the attribute at [index] is not defined. */
    @JvmStatic
    fun requireDrawable(typedArray: TypedArray, index: Int): Drawable = typedArray.getDrawableOrThrow(index)
}
