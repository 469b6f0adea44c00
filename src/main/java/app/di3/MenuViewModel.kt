/*
 * Contract for the classroom menu: the ActionItem rows it shows, a selection callback and a
 * MenuAction stream.
 */
package app.di3

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.StateFlow

interface MenuViewModel : ErrorAwareViewModel, ActionViewModel<MenuAction> {
    val menuItems: StateFlow<List<ActionItem>>

    fun onMenuItemSelected(menuItem: ActionItem)
}
