/*
 * Measures a frame as a square by passing the width spec as the height spec too, so a cell given
 * exactly 120 px of width is measured 120 px tall.
 */
package com.belriria.student.feature.dashboard.learning.exercise.memory

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame as tall as it is wide, so the memory cards stay square in any grid cell. */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
