/*
 * Runs when a question card is bound and fills that card's nested answer list. It builds an
 * adapter whose holders come from AnswerCardFactory, so answer clicks flow back to the same view
 * model.
 */
package app.singlechoice

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ItemQuestionCardBinding
import app.ui.recycler.AdapterConfig
import diff.ItemDiffCallback
import app.ui.recycler.setupRecyclerView
import kotlinx.coroutines.flow.flowOf

internal class AnswersBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SingleChoiceViewModel
) : Function2<ViewDataBinding, QuestionItem, Unit> {
    override fun invoke(binding: ViewDataBinding, model: QuestionItem) {
        // This cast throws ClassCastException for any binding other than the question card layout.
        binding as ItemQuestionCardBinding
        // Each bind sets the inner list up again with a fresh single-value flow of this question's
        // answers, collected in the lifecycle owner's scope. The grid's span count comes from
        // answerColumns, so a value of 2 places two answers per row.
        binding.answersRecyclerView.setupRecyclerView(
            lifecycleOwner.lifecycleScope,
            flowOf(model.answers),
            AdapterConfig(
                diffCallback = ItemDiffCallback(),
                viewHolderFactory = AnswerCardFactory(viewModel, model)
            ),
            false,
            GridLayoutManager(binding.answersRecyclerView.context, model.answerColumns)
        )
    }
}
