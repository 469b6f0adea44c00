/*
 * Builds view holders for the answer list. Every view type inflates the same answer-card layout,
 * and a click passes the item's answer id to the view model's selectAnswer.
 */
package app.factory.exercise

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment

class YouTubeAnswerAdapterFactory(private val fragment: YouTubeChooserFragment) :
    (ViewGroup, Int) -> BindingViewHolder<AnswerItem> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<AnswerItem> {
        return BindingViewHolder(
            parent,
            R.layout.item_answer_card,
            onItemClick = { item, _ ->
                fragment.viewModel.selectAnswer(item.answer.id)
            }
        )
    }
}
