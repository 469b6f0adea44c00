package listeners

import android.view.View
import app.ui.recycler.BindingViewHolder
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment
import feature.matchthepairs.MatchThePairsItem

/**
 * Click listener shared by list rows; [variant] picks the action. Variant 3: a match-the-pairs row
 * selects its paired item on the fragment's screen model (clicks before the first bind do nothing).
 */
class ClickAction(
    private val variant: Int,
    private val fragment: MatchThePairsFragment,
    private val holder: BindingViewHolder<MatchThePairsItem>
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            3 -> holder.model?.let { fragment.screenModel.selectPairedItem(it.id) }
        }
    }
}
