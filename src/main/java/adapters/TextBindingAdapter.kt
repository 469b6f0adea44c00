/*
 * Static wrappers that delegate to the androidx TextViewBindingAdapter, so binding code can call
 * them through this object.
 */
package adapters

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Text binding adapters called by the generated bindings: text equal to the shown text is not
 * set again (keeping the cursor of an edited field), and the text watcher reports each edit to a
 * two-way binding.
 */
object TextBindingAdapter {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    @JvmStatic
    fun setTextWatcher(view: TextView, textAttrChanged: InverseBindingListener?) {
        // The nulls leave out the before, on and after text callbacks, so only the inverse
        // listener hears of edits.
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged)
    }
}
