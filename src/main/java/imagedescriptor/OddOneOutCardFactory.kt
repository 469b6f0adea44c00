/*
 * Builds view holders for odd-one-out answer cards. It wires each card's click to an
 * AnswerSelectedLambda, so tapping a card selects its answer on the view model.
 */
package imagedescriptor

import android.view.ViewGroup
import app.factory.exercise.AnswerItem
import app.ui.recycler.BindingViewHolder
import app.util.dpToPx
import com.application.xeropan.R
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise

class OddOneOutCardFactory(
    private val viewModel: ImageDescriptorViewModel<out ImageDescriptorExercise>
) : (ViewGroup, Int) -> BindingViewHolder<AnswerItem> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<AnswerItem> {
        val viewHolder = BindingViewHolder<AnswerItem>(
            parent,
            layoutRes = R.layout.item_odd_one_out_answer_card,
            onItemClick = AnswerSelectedLambda(viewModel)
        )

        // Overrides the layout resource's height with 56dp converted to pixels, so every card has
        // the same fixed height.
        viewHolder.binding.root.layoutParams.height = dpToPx(56)

        return viewHolder
    }
}
