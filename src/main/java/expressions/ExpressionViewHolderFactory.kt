/*
 * Creates the row holders of the expressions grid: RecyclerView calls invoke with the parent and a
 * view type, and gets back a binding holder whose layout depends on that type.
 */
package expressions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.practice.expressions.ExpressionModelClickLambda
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import items.ExpressionListItem

/**
 * Category rows (view type 0) and their loading placeholders (1) of the expressions grid; a tap
 * on a row goes to the screen model.
 */
class ExpressionViewHolderFactory(
    private val fragment: PracticeExpressionsFragment,
) : (ViewGroup, Int) -> RecyclerView.ViewHolder {
    /**
     * Any view type other than 0 gets the shimmer layout. Every holder, placeholders included,
     * gets a click handler tied to the fragment.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder<ExpressionListItem>(
            parent,
            if (viewType == 0) R.layout.item_expression_category else R.layout.item_expression_category_shimmer,
            onItemClick = ExpressionModelClickLambda(fragment),
        )
}
