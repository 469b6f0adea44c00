/*
 * Creates view holders for match-the-pairs rows by inflating the row layout. A click on the row's
 * root is wired to the fragment and that holder.
 */
package feature.matchthepairs

import android.view.ViewGroup
import app.ui.binding.MatchThePairsItemBinding
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment
import listeners.ClickAction

class MatchThePairsItemFactory(
    private val fragment: MatchThePairsFragment,
) : Function2<ViewGroup, Int, BindingViewHolder<*>> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // viewType is ignored because every row uses the same layout. If the holder's binding is
        // not a MatchThePairsItemBinding, no click listener is set.
        return BindingViewHolder<MatchThePairsItem>(parent, R.layout.match_the_pairs_item).also { holder ->
            (holder.binding as? MatchThePairsItemBinding)?.let { itemBinding ->
                // Variant 3 of the shared click listener, bound to this fragment and holder
                itemBinding.root.setOnClickListener(ClickAction(3, fragment, holder))
            }
        }
    }
}
