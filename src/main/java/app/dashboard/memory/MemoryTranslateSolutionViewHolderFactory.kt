/*
 * Builds translate solution holders from their layout alone, passing no bind or click callback.
 * One shared object serves every call.
 */
package app.dashboard.memory

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R

object MemoryTranslateSolutionViewHolderFactory : (ViewGroup, Int) -> BindingViewHolder<MemorySolutionItem> {
    override fun invoke(parent: ViewGroup, vt: Int): BindingViewHolder<MemorySolutionItem> = BindingViewHolder(
        parent,
        R.layout.item_memory_translate_solution,
    )
}
