/*
 * Builds the view holder for one answer card, inflating the answer card layout and routing its
 * clicks to the view model for a single captured question.
 */
package app.singlechoice

import android.view.ViewGroup
import app.factory.exercise.AnswerItem
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R

internal class AnswerCardFactory(
    private val viewModel: SingleChoiceViewModel,
    private val model: QuestionItem
) : Function2<ViewGroup, Int, BindingViewHolder<AnswerItem>> {

    /**
     * All holders from one factory report clicks against the same question, so each question card
     * needs its own factory.
     */
    override fun invoke(parent: ViewGroup, viewType: Int) = BindingViewHolder<AnswerItem>(
        parent,
        R.layout.item_answer_card,
        onItemClick = AnswerSelectedHandler(viewModel, model)
    )
}
