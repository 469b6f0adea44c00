/*
 * Forwards a tapped menu row's ActionItem to the fragment's view model. The row position is
 * ignored.
 */
package app.di3

import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment

class MenuItemClickHandler(val fragment: ClassroomMenuFragment) :
    Function2<@ParameterName(name = "item") ActionItem, @ParameterName(name = "position") Int, Unit> {
    override fun invoke(item: ActionItem, position: Int) {
        fragment.viewModel.onMenuItemSelected(item)
    }
}
