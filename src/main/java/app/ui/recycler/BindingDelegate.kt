package app.ui.recycler

import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

class BindingDelegate<T>(val viewHolder: BindingViewHolder<T>, val onBound: ((binding: ViewDataBinding, model: T) -> Unit)?) : ObservableProperty<T?>(null) {

    /**
     * Runs on every model assignment, including null, so the binding is cleared as well as filled.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T?, newValue: T?) {
        viewHolder.binding.setVariable(com.application.xeropan.BR._all, newValue)
        // onBound only sees non-null models.
        newValue?.let { model ->
            onBound?.invoke(viewHolder.binding, model)
        }
        // Applied after onBound so any binding changes it makes are flushed with the new model.
        viewHolder.binding.executePendingBindings()
    }
}
