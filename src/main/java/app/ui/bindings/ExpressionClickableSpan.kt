/*
 * A span that draws its text underlined in the accent color and, when tapped, passes its
 * expression reference to the flashcard model's click callback. The text view is held only to
 * supply a context for the color lookup.
 */
package app.ui.bindings

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.xeropan.R
import com.belriria.student.model.learning.expression.ExpressionReference
import flashcard.FlashCardModel

class ExpressionClickableSpan(
    private val listener: FlashCardModel,
    private val reference: ExpressionReference,
    private val view: TextView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // If the model has no callback set, a tap does nothing.
        listener.onExpressionClick?.invoke(reference)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(view.context, R.color.accent_600)
        ds.isUnderlineText = true
    }
}
