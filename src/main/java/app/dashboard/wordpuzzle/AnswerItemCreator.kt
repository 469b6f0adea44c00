/*
 * Creates view holders for word puzzle answers, sends each click to the view model, and resizes
 * every new item through AnswerLayouts.
 */
package app.dashboard.wordpuzzle

import android.view.ViewGroup
import app.factory.exercise.AnswerItem
import app.ui.binding.AnswerItemBinding
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R

internal class AnswerItemCreator(private val viewModel: WordPuzzleViewModel) : (ViewGroup, Int) -> BindingViewHolder<AnswerItem> {

    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<AnswerItem> {
        // Only the answer id reaches selectAnswer, and the cast requires answer_item to inflate to
        // an AnswerItemBinding.
        return BindingViewHolder(parent, R.layout.answer_item, onItemClick = { answer: AnswerItem, _ -> viewModel.selectAnswer(answer.id) })
                .also { holder -> AnswerLayouts.setAnswerItemSize(holder.binding as AnswerItemBinding, width = 32, height = 40) }
    }
}
