/*
 * A closed set of one-time events the settings list screen can emit: closing, showing a choice
 * dialog or a copy-success toast, and navigating to other screens or external pages. Most cases
 * carry no data. The data classes carry what the receiver needs, such as a choice type, info type,
 * message or URL. Because the class is sealed, a `when` over it can be exhaustive.
 */
package app.settings.list

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.choice_dialog.ChoiceType

sealed class SettingsEvent {
    data object Close : SettingsEvent()
    data class ShowChoiceDialog(val choiceType: ChoiceType) : SettingsEvent()
    data object NavigateToClassroomJoin : SettingsEvent()
    data object ShowCopySuccessToast : SettingsEvent()
    data class NavigateToAlreadyPro(val message: String) : SettingsEvent()
    data class NavigateToInfo(val infoType: InfoType) : SettingsEvent()
    data class NavigateToWebView(val url: String) : SettingsEvent()
    data object NavigateToDebugUi : SettingsEvent()
    data object NavigateToProDetails : SettingsEvent()
    data object NavigateToBranoLor : SettingsEvent()
    data object NavigateToPromotionCode : SettingsEvent()
    data object NavigateToDiscountSuccess : SettingsEvent()
    data object NavigateToConsentModeSettings : SettingsEvent()
    data object NavigateToFacebookPage : SettingsEvent()
    data object NavigateToPlayStorePage : SettingsEvent()
    data object NavigateToUiModeSwitcher : SettingsEvent()
}
