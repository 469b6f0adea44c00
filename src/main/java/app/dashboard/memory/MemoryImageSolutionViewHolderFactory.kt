/*
 * Builds image solution holders from their own layout, bound by MemoryImageSolutionBinder, with no
 * click handler passed. The view type argument is ignored.
 */
package app.dashboard.memory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class MemoryImageSolutionViewHolderFactory(
    private val fragment: MemoryExerciseFragment,
    private val recyclerView: RecyclerView,
) : (ViewGroup, Int) -> BindingViewHolder<MemorySolutionItem> {
    override fun invoke(parent: ViewGroup, vt: Int): BindingViewHolder<MemorySolutionItem> = BindingViewHolder(
        parent,
        R.layout.item_memory_image_solution,
        onBound = MemoryImageSolutionBinder(fragment, recyclerView)
    )
}
