package app.ui.recycler

import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty
import qn.a_2

class BindingDelegate<T>(val viewHolder: BindingViewHolder<T>, val onBound: ((binding: ViewDataBinding, model: T) -> Unit)?) : a_2<T?>(null) {

    /**
     * Runs on every model assignment, including null, so the binding is cleared as well as filled.
     */
    override fun c(newValue: T?, property: KProperty<*>) {
        viewHolder.binding.B(newValue)
        // onBound only sees non-null models.
        newValue?.let { model ->
            onBound?.invoke(viewHolder.binding, model)
        }
        // Applied after onBound so any binding changes it makes are flushed with the new model.
        viewHolder.binding.k()
    }
}
