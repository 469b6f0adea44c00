/*
 * Binds an onboarding call-to-action row by choosing a label string from the runtime type of its
 * model and passing it to setHtmlText on the content TextView. setVariable ignores the variable
 * id, stores the model and marks bit 0x1, and invalidateAll marks 0x2. executeBindings reads and
 * clears the flags under the lock and recomputes the text whenever either bit was set.
 */
package app.ui.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.bindings.setHtmlText
import com.application.xeropan.R
import feature.onboarding.items.OnboardingItem
import feature.onboarding.items.SourceLanguageCta as SourceLanguageCtaItem
import feature.onboarding.items.TargetLanguageCta
import com.application.xeropan.BR

class ItemOnboardingCtaBinding : ItemTextBinding {
    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll replaces it with 0x2
     * before any pass can run.
     */
    private var mDirtyFlags: Long = -1
    private val rootLayout: ConstraintLayout

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        viewModel = value as OnboardingItem?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        var flags: Long
        var string: String? = null
        var stringRes: Int
        var stringContext: Context
        synchronized(this) {
            flags = mDirtyFlags

            mDirtyFlags = 0L
        }
        val viewModel = viewModel

        if ((flags and 0x3L) != 0L) {
            stringContext = contentTextView.context

            // Only TargetLanguageCta and SourceLanguageCtaItem map to a string; a null model or
            // any other OnboardingItem throws. Because invalidateAll in the constructor leaves 0x2
            // pending, a model of one of these two types has to be set before the first binding
            // pass executes.
            when (viewModel) {
                is TargetLanguageCta -> {
                    stringRes = R.string.target_language_cant_find_desired_language_label
                }
                is SourceLanguageCtaItem -> {
                    stringRes = R.string.cant_find_source_language
                }
                else -> {
                    throw IllegalArgumentException("Invalid onboarding cta!")
                }
            }

            // The string is read through the TextView's own context, so it follows that view's
            // resources and configuration.
            string = stringContext.getString(stringRes)
        }

        if ((flags and 0x3L) != 0L) {
            setHtmlText(contentTextView, string)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field change callbacks never mark anything dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
    ) {
    }

    /**
     * bindings[0] is the root ConstraintLayout, and bindings[1] is the TextView stored as
     * contentTextView.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[1] as TextView) {
        contentTextView.tag = null
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
