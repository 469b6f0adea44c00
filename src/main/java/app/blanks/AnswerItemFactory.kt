/*
 * Builds view holders for answer items in a RecyclerView. Each holder's click inserts the tapped
 * answer into the given EditText through TextInsertAction, and each item is resized right after
 * inflation.
 */
package app.blanks

import android.view.ViewGroup
import android.widget.EditText
import app.dashboard.wordpuzzle.AnswerLayouts
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import app.ui.binding.AnswerItemBinding
import app.factory.exercise.AnswerItem

class AnswerItemFactory(
    private val text: EditText
) : Function2<ViewGroup, Int, androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    override fun invoke(group: ViewGroup, position: Int): BindingViewHolder<*> {
        val itemViewHolder = BindingViewHolder<AnswerItem>(
            group
            , R.layout.answer_item
            , onItemClick = TextInsertAction(text)
        )
        // Assumes answer_item inflates to AnswerItemBinding; any other binding type would throw
        // ClassCastException here.
        val binding = itemViewHolder.binding as AnswerItemBinding
        AnswerLayouts.setAnswerItemSize(binding, 32, 42)
        return itemViewHolder
    }
}
