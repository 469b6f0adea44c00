/*
 * Creates view holders for answer items in the word puzzle list. Each holder sends taps to the
 * view model and is sized when it is created.
 */
package app.dashboard.wordpuzzle

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import app.ui.binding.AnswerItemBinding
import app.factory.exercise.AnswerItem

class AnswerItemViewFactory(private val viewModel: WordPuzzleViewModel) :
    (ViewGroup, Int) -> BindingViewHolder<*> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val holder = BindingViewHolder<AnswerItem>(
            parent,
            R.layout.answer_item,
            onItemClick = AnswerSelectedListener(viewModel)
        )
        // The cast throws ClassCastException if the answer_item layout does not produce an
        // AnswerItemBinding.
        AnswerLayouts.setAnswerItemSize(holder.binding as AnswerItemBinding, 26, 36)
        return holder
    }
}
