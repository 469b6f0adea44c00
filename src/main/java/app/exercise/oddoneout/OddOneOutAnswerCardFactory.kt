/*
 * Builds recycler view holders for odd-one-out answer cards; each holder inflates the answer card
 * layout and forwards taps to the view model through a click handler.
 */
package app.exercise.oddoneout

import android.view.ViewGroup
import app.factory.exercise.AnswerItem
import com.application.xeropan.R
import app.ui.recycler.BindingViewHolder

class OddOneOutAnswerCardFactory(private val viewModel: OddOneOutViewModel) :
    (ViewGroup, Int) -> BindingViewHolder<AnswerItem> {

    /**
     * Each call creates its own click handler, and every handler shares the one view model.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<AnswerItem> {
        val result: BindingViewHolder<AnswerItem> =
            BindingViewHolder(
                parent,
                R.layout.item_odd_one_out_answer_card,
                onItemClick = OddOneOutAnswerClickHandler(viewModel)
            )
        return result
    }
}
