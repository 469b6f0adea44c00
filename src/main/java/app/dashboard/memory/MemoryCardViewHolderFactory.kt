/*
 * Builds card holders from the memory card layout. Images are bound by MemoryCardBinder and taps
 * go to MemoryCardClickHandler. The view type argument is ignored, so every holder is the same.
 */
package app.dashboard.memory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class MemoryCardViewHolderFactory(
    private val fragment: MemoryExerciseFragment,
    private val recyclerView: RecyclerView,
) : (ViewGroup, Int) -> BindingViewHolder<MemoryCardItem> {
    override fun invoke(parent: ViewGroup, vt: Int): BindingViewHolder<MemoryCardItem> = BindingViewHolder(
        parent = parent,
        layoutRes = R.layout.item_memory_card,
        onBound = MemoryCardBinder(fragment, recyclerView),
        onItemClick = MemoryCardClickHandler(fragment)
    )
}
