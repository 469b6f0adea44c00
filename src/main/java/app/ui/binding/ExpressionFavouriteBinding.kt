/*
 * Shows one ExpressionListItem.ExpressionItem as a row: the expression and its translation as
 * texts, a strength icon set from the expression's status, and a favourite button whose background
 * switches between a filled and an outline drawable. setVariable and invalidateAll set dirty bits
 * and request a rebind. executeBindings clears the bits under the lock and redraws all four views
 * together, so there is no partial update.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.bindings.setExpressionStrengthIcon
import com.application.xeropan.R
import app.expressionlist2.ExpressionListItem
import translation.ExpressionStrength
import com.application.xeropan.BR

class ExpressionFavouriteBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ExpressionFavouriteBindingBase(
    bindingComponent,
    root,
    bindings[2] as TextView?,
    bindings[4] as ImageButton?,
    bindings[1] as View?,
    bindings[3] as TextView?
) {
    /**
     * Bit 1 marks a new item and bit 2 a full rebind. The -1 start is replaced with 2 by init.
     */
    private var mDirtyFlags = -1L
    private val rootLayout: ConstraintLayout

    /**
     * Five slots are found through binding tags, because viewsWithIds is null: 0 is the root, 1 a
     * plain View, 2 and 3 the texts, and 4 the ImageButton.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds)
    )

    init {
        expressionText.setTag(null)
        favouriteButton.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        strengthIcon.setTag(null)
        translatedText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The variable id is not checked. Whatever is passed is cast to ExpressionItem and stored,
        // and the call always reports success.
        this.expressionItem = variable as ExpressionListItem.ExpressionItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val expressionItem = this.expressionItem
        // These defaults apply when the item or its expression is null: null texts, a null
        // strength and the outline button.
        var expressionValue: String? = null
        var expressionStrength: ExpressionStrength? = null
        var isFavourite = false
        var translatedExpression: String? = null
        val changed = dirtyFlags and 3L
        // Taking the snapshot and clearing it under the lock means a change that arrives mid-pass
        // sets its bit again for the next pass.
        if (changed != 0L) {
            val expression = expressionItem?.expression
            if (expression != null) {
                expressionValue = expression.expression
                expressionStrength = expression.status
                isFavourite = expression.isFavourite
                translatedExpression = expression.translatedExpression
            }
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(expressionText, expressionValue)
            val button: View = favouriteButton
            val context = button.context
            // isFavourite true picks the filled drawable and false the outline one. The drawable
            // is loaded through the button's own context.
            val drawableRes = if (isFavourite) R.drawable.ic_favourite_expression_filled else R.drawable.ic_favourite_expression
            button.setBackground(ContextCompat.getDrawable(context, drawableRes))
            // A null status goes to setExpressionStrengthIcon unchanged when there is no
            // expression. What that shows is up to the helper.
            setExpressionStrengthIcon(strengthIcon, expressionStrength)
            TextViewBindingAdapter.setText(translatedText, translatedExpression)
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts? = null
        private val viewsWithIds: SparseIntArray? = null
    }
}
