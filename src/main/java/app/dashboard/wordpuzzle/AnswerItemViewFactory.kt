package app.dashboard.wordpuzzle

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import app.ui.binding.AnswerItemBinding

class AnswerItemViewFactory(private val viewModel: WordPuzzleViewModel) :
    (ViewGroup, Int) -> BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val holder = BindingViewHolder<AnswerItemBinding>(
            parent,
            R.layout.answer_item,
            answerSelectedListener = AnswerSelectedListener(viewModel)
        )
        // Every answer cell gets the same fixed size, 26 by 36, whatever the viewType.
        holder.binding.setAnswerItemSize(26, 36)
        return holder
    }
}
