/*
 * Builds view holders for the debug lesson list from the item_debug_lesson layout and sends each
 * row click to the fragment's view model. The view type argument is ignored, so every row uses
 * that one layout.
 */
package app.factory.debug

import android.view.ViewGroup
import com.application.xeropan.R
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import app.ui.recycler.BindingViewHolder

class LessonAdapterFactory(
    private val fragment: DebugLessonsFragment,
) : (ViewGroup, Int) -> BindingViewHolder<DebugListItem> {

    override fun invoke(parent: ViewGroup, type: Int): BindingViewHolder<DebugListItem> {
        return BindingViewHolder(
            parent,
            R.layout.item_debug_lesson,
            onItemClick = { exerciseType, _ -> fragment.viewModel.selectExerciseType(exerciseType) }
        )
    }
}
