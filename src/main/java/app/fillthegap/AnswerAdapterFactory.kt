/*
 * Builds a view holder for each answer row from the answer_item layout and passes a tapped row to
 * the fragment's screen model as the submitted answer.
 */
package app.fillthegap

import android.view.ViewGroup
import app.factory.exercise.AnswerItem
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment

internal class AnswerAdapterFactory(
    val fragment: FillTheGapFragment
) : (ViewGroup, Int) -> BindingViewHolder<AnswerItem> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<AnswerItem> {
        return BindingViewHolder(parent, R.layout.answer_item, onItemClick = { answer: AnswerItem, _ ->
            fragment.getScreenModel().submitAnswer(answer)
        })
    }
}
