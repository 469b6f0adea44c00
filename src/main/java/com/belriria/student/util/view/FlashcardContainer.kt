package com.belriria.student.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame that hosts the included flash card of an exercise screen.
 */
open class FlashcardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
