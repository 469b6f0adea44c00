/*
 * Creates a RecyclerView row from a data-binding layout and keeps its model in a delegate, so
 * bind() only assigns the model and the delegate updates the views. Click handlers read that
 * current model when the click happens, so the values they receive follow later rebinds.
 */
package app.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class BindingViewHolder<T>(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, false, null).apply { lifecycleOwner = null },
    onBound: ((binding: ViewDataBinding, model: T) -> Unit)? = null,
    onClicked: ((binding: ViewDataBinding, model: T) -> Unit)? = null,
    onItemClick: ((model: T, position: Int) -> Unit)? = null
) : BindingViewHolderBase<T>(binding.root) {

    // Starts as null. Each bind() assignment goes through the delegate, so setting the same item
    // again still rebinds and flushes.
    var model by BindingDelegate(this, onBound)

    init {
        // A click before the first bind does nothing, because the model is still null.
        onClicked?.let { listener -> itemView.setOnClickListener { model?.let { item -> listener(binding, item) } } }
        // Item clicks with the holder's adapter position, for handlers that take (model, position).
        onItemClick?.let { listener -> itemView.setOnClickListener { model?.let { item -> listener(item, bindingAdapterPosition) } } }
    }

    override fun bind(item: T) {
        model = item
    }
}
