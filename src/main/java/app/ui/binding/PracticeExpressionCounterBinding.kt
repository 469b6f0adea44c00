/*
 * Fills one counter card from three values kept by the superclass: the content text, the card
 * state and a click action. The text and state setters each set a bit and request a rebind.
 * executeBindings takes the flags and clears them under the lock. It writes the ticker when the
 * count bit or the full rebind is set, and the label when the state bit or the full rebind is set.
 * The click action is never bound; the root's listener reads it only when tapped.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.practice.expressions.CardState
import com.application.xeropan.R
import com.robinhood.ticker.TickerView

/**
 * One counter card of the practice expressions screen: the count in the ticker, the label of the
 * counted kind, and a tap that runs onClickAction. Dirty bits: 0x1 count, 0x2 kind, 0x4 full
 * rebind.
 */
class PracticeExpressionCounterBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : TickerContentBinding(bindingComponent, root, bindings[1] as ImageView, bindings[2] as TickerView, bindings[3] as TextView) {

    /**
     * mapBindings fills four slots: 0 is the frame root, and 1 to 3 are the icon, ticker and label
     * passed to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    private var dirtyFlags = -1L

    init {
        (bindings[0] as FrameLayout).tag = null
        iconView.tag = null
        tickerView.tag = null
        labelView.tag = null
        // The tap reads the action current at click time, so a new action needs no rebind.
        root.setOnClickListener { onClickAction?.invoke() }
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setContentText(p0: String?) {
        contentText = p0
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    /**
     * Stores the action with no dirty bit and no rebind, because no bound view displays it.
     */
    override fun setOnClickAction(p0: (() -> Unit)?) {
        onClickAction = p0
    }

    override fun setViewModel(p0: CardState?) {
        viewModel = p0
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        requestRebind()
    }

    /**
     * Values reach this binding only through the typed setters, so every variable id is refused.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun executeBindings() {
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        if (flags and 0x5L != 0L) {
            // 0x5 is the count or a full rebind. For example, setContentText(null) followed by a
            // pass shows "0" in the ticker.
            tickerView.setText(contentText ?: "0")
        }
        if (flags and 0x6L != 0L) {
            labelView.text = when (viewModel) {
                CardState.ACTIVE -> labelView.context.getString(R.string.practice_expressions_test_active_expressions)
                CardState.PASSIVE -> labelView.context.getString(R.string.practice_expressions_test_passive_expressions)
                CardState.FAVOURITE -> labelView.context.getString(R.string.practice_expressions_test_favourite_expressions)
                // A null state clears the label to an empty string instead of keeping the old
                // text.
                null -> ""
            }
        }
    }
}
