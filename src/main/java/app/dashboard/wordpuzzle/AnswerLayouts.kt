/*
 * Holds shared layout helpers for answer items: a flexbox layout manager that centers the list,
 * and a fixed size and text style for each item.
 */
package app.dashboard.wordpuzzle

import android.content.Context
import android.util.TypedValue
import app.ui.binding.AnswerItemBinding
import app.util.dpToPx
import com.google.android.flexbox.FlexboxLayoutManager

internal object AnswerLayouts {

    fun createFlexboxLayoutManager(context: Context) = FlexboxLayoutManager(context)
            .apply {
                justifyContent = com.google.android.flexbox.JustifyContent.CENTER
                // FLEX_START aligns items to the top of each flex line, so they are not stretched
                // to the line height.
                alignItems = com.google.android.flexbox.AlignItems.FLEX_START
            }

    fun setAnswerItemSize(binding: AnswerItemBinding, width: Int, height: Int) {
        with(binding.root) {
            val paramsItem = layoutParams.apply {
                this.width = width.dpToPx()
                this.height = height.dpToPx()
            }
            // Reassigning layoutParams makes the view apply the changed size, because editing the
            // object in place does not request a new layout.
            layoutParams = paramsItem
        }
        with(binding.answerText) {
            setPadding(0, 0, 0, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        }
    }
}
