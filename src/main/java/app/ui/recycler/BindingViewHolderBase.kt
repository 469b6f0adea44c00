/*
 * Gives adapters a single typed bind(item) entry point for any row holder.
 */
package app.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolderBase<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)
}
