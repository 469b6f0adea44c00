/*
 * Serves as the list's holder-creating function: it maps a view type to a row layout and wraps
 * that layout in a BindingViewHolder of ExpressionListItem.
 */
package app.expressionlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.expressionlist2.ExpressionListItem
import app.ui.binding.ExpressionFavouriteBinding
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment

/**
 * Makes the row holders of the expression list for the view types of [ActionTypeIndexer]; a row
 * tap opens the item and the favourite button of an expression row toggles it.
 */
class ExpressionListAdapter(
    private val fragment: ExpressionListFragment,
) : (ViewGroup, Int) -> RecyclerView.ViewHolder {
    override fun invoke(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder<ExpressionListItem>(
            parent,
            when (viewType) {
                // Type codes 0 to 3 pick the expression, shimmer, divider and empty rows; any
                // other code, not only 4, falls back to the loading row.
                0 -> R.layout.item_expression
                1 -> R.layout.item_expression_shimmer
                2 -> R.layout.item_expression_divider
                3 -> R.layout.item_expression_empty
                else -> R.layout.item_expression_loading
            },
            onBound = { binding, model ->
                if (binding is ExpressionFavouriteBinding && model is ExpressionListItem.ExpressionItem) {
                    // Only an expression model in a layout whose binding has a favourite button
                    // gets this listener, and the click passes that model to the fragment's screen
                    // model.
                    binding.favouriteButton.setOnClickListener { fragment.screenModel.onItemFavouriteButtonClicked(model) }
                }
            },
            onItemClick = ExpressionItemStateCallback(fragment),
        )
}
