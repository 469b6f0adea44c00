/*
 * Creates question card holders for the outer list. The answers binder is attached as the on-bound
 * callback, so every bind fills the card's inner answer grid. The inner list's spacing decoration
 * is set up once, here.
 */
package app.singlechoice

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.ItemQuestionCardBinding
import decoration.ItemSpacingDecoration
import app.ui.recycler.BindingViewHolder
import app.ui.recycler.replaceItemDecoration
import com.application.xeropan.R

internal class QuestionCardFactory(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: SingleChoiceViewModel
) : Function2<ViewGroup, Int, BindingViewHolder<QuestionItem>> {

    /**
     * The view type is handed to ItemSpacingDecoration. Setting the decoration at creation rather
     * than in AnswersBinder keeps rebinds of a recycled card from touching it.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<QuestionItem> {
        return BindingViewHolder<QuestionItem>(
            parent,
            R.layout.item_question_card,
            onBound = AnswersBinder(lifecycleOwner, viewModel)
        )
            .apply {
                (binding as ItemQuestionCardBinding).answersRecyclerView.replaceItemDecoration(
                    ItemSpacingDecoration(viewType)
                )
            }
    }
}
