/*
 * Collects the fragment's view model actions until the calling coroutine is cancelled. On
 * NavigateToLeave it dismisses the menu and shows ClassroomMenuLeaveFragment through the menu's
 * parent fragment manager.
 */
package app.di3

import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun subscribeToActions(fragment: ClassroomMenuFragment) {
    fragment.viewModel.actions.collect(ActionCollector(fragment))
}

private class ActionCollector(private val fragment: ClassroomMenuFragment) :
    FlowCollector<MenuAction> {
    override suspend fun emit(value: MenuAction) {
        when (value) {
            MenuAction.NavigateToLeave -> {
                fragment.dismiss()
                ClassroomMenuLeaveFragment().show(fragment.parentFragmentManager, null)
            }
        }
    }
}
