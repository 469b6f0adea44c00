package com.belriria.student.feature.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The shine layer of a gradient badge, placed over the badge card in gradient_badge.xml.
 */
class GradientBadgeShader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
