/*
 * Lists the classroom menu rows, each pairing a title string resource with the trailing control
 * its row shows.
 */
package app.di3

import androidx.annotation.StringRes
import com.application.xeropan.R

/**
 * The rows of the classroom menu, in display order. Only Leave is wired to an action.
 */
enum class ActionItem(@StringRes val titleStringRes: Int, val actionType: ActionType) {
    Leave(R.string.classroom_menu_leave_class, ActionType.NONE)
}
