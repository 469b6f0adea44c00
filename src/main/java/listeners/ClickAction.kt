/*
 * Turns a tap on a list row into a screen-model call chosen by the variant code. Only variant 3
 * acts: it reads the holder's current adapter position when the click happens and passes it to the
 * match-the-pairs fragment's screen model.
 */
package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.BindingViewHolder
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment
import feature.matchthepairs.MatchThePairsItem

/**
 * Click listener shared by list rows; [variant] picks the action. Variant 3: a tapped match-the-pairs
 * row (slot) is cleared and highlighted (onProgressChanged takes the slot position); a holder no
 * longer in the list does nothing.
 */
class ClickAction(
    private val variant: Int,
    private val fragment: MatchThePairsFragment,
    private val holder: BindingViewHolder<MatchThePairsItem>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any variant other than 3 matches no branch, so the click does nothing.
        when (variant) {
            // The position is read at click time, not at bind time, so it follows rows that have
            // moved; a tap on the third row passes 2, while NO_POSITION (-1) passes nothing.
            3 -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { fragment.screenModel.onProgressChanged(it) }
        }
    }
}
