/*
 * Declares the info sheet's view model: loadInfo must run first to fill infoType, and the link,
 * button and dismiss callbacks are answered with InfoAction values on the action flow.
 */
package app.factory.crashlytics

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.billing.info.InfoType
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract of the info sheet: the content shown for one InfoType, link taps, and the button that
 * closes the sheet.
 */
interface InfoViewModel : ErrorAwareViewModel, ActionViewModel<InfoAction> {
    /**
     * Null until loadInfo is called.
     */
    val infoType: StateFlow<InfoContent?>

    fun loadInfo(infoType: InfoType)

    fun onLinkClicked(url: String)

    fun onButtonClicked()

    /**
     * The sheet was cancelled by the user (back or a tap outside).
     */
    fun onDismissed()
}
