/*
 * Holds one ListAdapter over untyped items, casting the diff callback, resolver and holders to
 * Any? so that a single class serves every list.
 */
package app.ui.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter that setupRecyclerView installs: items are diffed with [diffCallback], holders
 * come from [viewHolderFactory] (parent, view type) and are bound through BindingViewHolderBase.bind.
 * [typeResolver] gives an item's view type (an Int); without it every item has type 0.
 */
@Suppress("UNCHECKED_CAST")
class AdapterConfig(
    diffCallback: DiffUtil.ItemCallback<*>,
    private val viewHolderFactory: (ViewGroup, Int) -> RecyclerView.ViewHolder,
    private val typeResolver: ((Nothing) -> Any)? = null
) : ListAdapter<Any?, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<Any?>) {

    /**
     * A resolver result that is not an Int, or a missing resolver, falls back to type 0.
     */
    override fun getItemViewType(position: Int): Int =
        (typeResolver as ((Any?) -> Any)?)?.invoke(getItem(position)) as? Int ?: 0

    /**
     * The factory's holder is used as is, and viewType is whatever getItemViewType produced.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        viewHolderFactory(parent, viewType)

    /**
     * Holders that are not BindingViewHolderBase are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BindingViewHolderBase<Any?>)?.bind(getItem(position))
    }
}
