/*
 * Defines the one-off actions that the info sheet's view model sends to its screen through its
 * action flow.
 */
package app.factory.crashlytics

import com.belriria.student.feature.billing.info.InfoType

sealed class InfoAction {
    /**
     * Hands the shown info type back to the opening screen and closes the sheet.
     */
    data class Close(val infoType: InfoType?) : InfoAction()

    /**
     * Hands the shown info type back to the opening screen; the sheet is already closing.
     */
    data class SendResult(val infoType: InfoType?) : InfoAction()

    /**
     * Sent with the tapped URL exactly as given.
     */
    data class OpenLink(val url: String) : InfoAction()
}
