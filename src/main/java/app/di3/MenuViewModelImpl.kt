/*
 * Classroom menu view model that lists every ActionItem entry and sends NavigateToLeave on its
 * actions flow when Leave is selected. Selecting any other item sends nothing.
 */
package app.di3

import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow

class MenuViewModelImpl(crashlytics: ExceptionRecorder, userRepository: UserRepository) :
    BaseViewModelImpl(crashlytics, userRepository), MenuViewModel {
    override val actions = ActionFlowFactory.create<MenuAction>(this)
    override val menuItems = MutableStateFlow(ActionItem.entries)

    override fun onMenuItemSelected(menuItem: ActionItem) {
        when (menuItem) {
            ActionItem.Leave -> actions.send(MenuAction.NavigateToLeave)
            else -> {}
        }
    }
}
