/*
 * Creates the RecyclerView view holders for the assignment list: the adapter passes a view type,
 * the factory picks the matching layout, and every item click is routed to the fragment's screen
 * model.
 */
package app.classroom.assignments

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import assignment.AssignmentItem
import com.application.xeropan.R
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment

class AssignmentItemBinderFactory(
    private val fragment: AssignmentsFragment,
) : (ViewGroup, Int) -> BindingViewHolder<AssignmentItem> {

    /**
     * The viewType values must be the constants from AssignmentItemTypeResolver; any other number
     * makes error() throw IllegalStateException.
     */
    override fun invoke(parent: ViewGroup, viewType: Int) = BindingViewHolder<AssignmentItem>(
        parent = parent,
        layoutRes = when (viewType) {
            AssignmentItemTypeResolver.HeaderType -> R.layout.item_assignment_group_header
            AssignmentItemTypeResolver.LessonType -> R.layout.item_lesson
            AssignmentItemTypeResolver.LoadingType -> R.layout.item_lesson_loading
            AssignmentItemTypeResolver.EmptyType -> R.layout.item_assignment_empty
            else -> error("Invalid assignment item type")
        },
        onItemClick = { model, _ -> fragment.getScreenModel().onAssignmentClicked(model) },
    )

}
