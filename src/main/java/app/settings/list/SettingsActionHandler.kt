/*
 * Turns each SettingsEvent from the settings view model into a UI step on the given fragment. The
 * step is a Navigation component move to another destination, an activity start for debug, shop,
 * web view, store or Facebook pages, a toast, or finishing the host activity. Destinations that
 * take arguments are reached through SettingsToChoiceAction, SettingsToInfoAction and
 * SettingsToClassroomJoinAction, which pack those arguments into a Bundle. All work runs on the
 * fragment passed in, and an event that matches no branch does nothing.
 */
package app.settings.list

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation2.LessonNavigator
import app.navigation.navigateSafely
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import com.belriria.student.feature.debug.DebugActivity

internal class SettingsActionHandler(
    private val fragment: SettingsFragment
) : suspend (SettingsEvent) -> Unit {

    /**
     * Branches are tested from top to bottom, and at most one runs per event because the when is
     * used as a statement without an else.
     */
    override suspend fun invoke(action: SettingsEvent) {
        when {
            action is SettingsEvent.NavigateToDebugUi -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch and the other activity-based ones fail for events handled after
                // the fragment detaches.
                val safeActivity = fragment.requireActivity()
                safeActivity.startActivity(Intent(safeActivity, DebugActivity::class.java))
            }
            action is SettingsEvent.NavigateToPromotionCode -> {
                // ActionOnlyNavDirections carries only the action id and an empty argument bundle,
                // which is enough for destinations that take no arguments.
                fragment.findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_settingsFragment_to_promotionCodeFragment)
                )
                // The sheet opens now, before an error that reopened it shows its dialog on top.
                fragment.parentFragmentManager.executePendingTransactions()
            }
            action is SettingsEvent.NavigateToProDetails -> fragment
                .findNavController()
                .navigateSafely(
                    ActionOnlyNavDirections(R.id.action_settingsFragment_to_proDetailsFragment)
                )
            // The chosen ChoiceType reaches the choice destination under the bundle key args.
            action is SettingsEvent.ShowChoiceDialog -> fragment
                .findNavController()
                .navigateSafely(
                    SettingsToChoiceAction(
                        args = action.choiceType
                    )
                )
            action is SettingsEvent.NavigateToBranoLor -> {
                val safeActivity = fragment.requireActivity()
                LessonNavigator.openShop(
                    safeActivity,
                    ShopActivityStartDestination.BranoLor
                )
            }
            // Both shop branches call the same opener and differ only in the
            // ShopActivityStartDestination they pass.
            action is SettingsEvent.NavigateToDiscountSuccess -> {
                val safeActivity = fragment.requireActivity()
                LessonNavigator.openShop(
                    safeActivity,
                    ShopActivityStartDestination.DiscountSuccess
                )
            }
            // PromotionCodeErrorHandler sends this event for API error code 608, and its message
            // becomes the UserAlreadyPro info payload.
            action is SettingsEvent.NavigateToAlreadyPro -> {
                fragment.findNavController().navigateSafely(
                    SettingsToInfoAction(InfoType.UserAlreadyPro(action.message))
                )
            }
            action is SettingsEvent.NavigateToWebView -> {
                val safeActivity = fragment.requireActivity()
                LessonNavigator.openWebView(safeActivity, action.url, null)
            }
            action is SettingsEvent.NavigateToPlayStorePage -> {
                val safeActivity = fragment.requireActivity()
                LessonNavigator.openPlayStore(safeActivity)
            }
            action is SettingsEvent.NavigateToFacebookPage -> {
                val safeActivity = fragment.requireActivity()
                val facebookUrl = safeActivity.getString(R.string.facebook_page_url)
                val facebookPageID = safeActivity.getString(R.string.facebook_page_id)
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // fb scheme; catching Exception also covers any other failure of this first
                // attempt.
                try {
                    safeActivity.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("fb://page/$facebookPageID")
                    ))
                } catch (e: Exception) {
                    // fall back to the web URL if the page can't be opened in the app
                    safeActivity.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(facebookUrl)
                    ))
                }
            }
            action is SettingsEvent.NavigateToClassroomJoin -> {
                // A new ClassroomJoinParams built with its no-argument constructor is sent each
                // time, so this entry point passes only its defaults.
                fragment.findNavController().navigateSafely(
                    SettingsToClassroomJoinAction(
                        classroomJoinParams = ClassroomJoinParams()
                    )
                )
            }
            action is SettingsEvent.Close -> {
                // Close ends the whole host activity instead of popping a back-stack entry.
                fragment.requireActivity().finish()
            }
            action is SettingsEvent.NavigateToUiModeSwitcher -> {
                fragment.findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_settingsFragment_to_uiModeSwitcherFragment)
                )
            }
            action is SettingsEvent.ShowCopySuccessToast -> {
                fragment.toastManager.show(
                    message = fragment.getString(R.string.text_copied_to_clipboard)
                )
            }
            action is SettingsEvent.NavigateToInfo -> {
                fragment.findNavController().navigateSafely(
                    SettingsToInfoAction(infoType = action.infoType)
                )
            }
            action is SettingsEvent.NavigateToConsentModeSettings -> {
                fragment.findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_settingsFragment_to_consentModeSettingsFragment)
                )
            }
        }
    }
}
