/*
 * Supplies the TextViews that a ViewSwitcher swaps between. Each one is built the same way: Roboto
 * Medium, grey_600 text and a size taken from the reached-goals counter dimension.
 */
package chatbot.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class ChatbotTextSwitcherFactory(private val fragment: ChatbotFragment) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        val textView = TextView(fragment.requireContext())
        val typeface = ResourcesCompat.getFont(textView.context, R.font.roboto_medium)
        // Keeps the current typeface's style when it is combined with the loaded font, and falls
        // back to NORMAL when no typeface is set.
        val oldTypeface: Typeface? = textView.typeface
        textView.typeface =
            Typeface.create(typeface, oldTypeface?.style ?: Typeface.NORMAL)
        textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey_600))
        // getDimension returns pixels, so the size is set in pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.reached_goals_counter_size))
        return textView
    }
}
