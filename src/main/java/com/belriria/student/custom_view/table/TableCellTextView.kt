/*
 * Text view that reports a measured width 2% wider than its normal measurement.
 */
package com.belriria.student.custom_view.table

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TableCellTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    companion object {

        private const val WIDTH_PERCENTAGE_OFFSET = 0.02f

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // For a measured width of 200 px, the offset is 4, giving 204. At 49 px, 0.98 truncates to
        // 0, so there is no widening. The result is not clamped to the width spec.
        val widthOffset = (measuredWidth * WIDTH_PERCENTAGE_OFFSET).toInt()
        setMeasuredDimension(widthOffset + measuredWidth, measuredHeight)
    }

}
