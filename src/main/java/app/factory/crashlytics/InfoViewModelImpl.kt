/*
 * Backs the info sheet: loadInfo turns an InfoType into InfoContent for the infoType flow, and the
 * link, button and dismiss callbacks send InfoAction values to the screen. Only loadInfo changes
 * state; the callbacks only read it.
 */
package app.factory.crashlytics

import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InfoViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
) : BaseViewModelImpl(crashlytics, userRepository), InfoViewModel {

    override val actions: ActionFlow<InfoAction> = ActionFlowFactory.create(this)

    /**
     * Holds the last loaded type, because InfoContent cannot tell which type produced it; Close
     * and SendResult report this type, or null if loadInfo has not run.
     */
    private val shownType = MutableStateFlow<InfoType?>(null)

    private val _infoType = MutableStateFlow<InfoContent?>(null)
    override val infoType: StateFlow<InfoContent?> = _infoType.asStateFlow()

    override fun loadInfo(infoType: InfoType) {
        shownType.value = infoType
        // A later loadInfo replaces both values, and a content equal to the current one is not
        // emitted again by the StateFlow.
        _infoType.value = contentOf(infoType)
    }

    override fun onLinkClicked(url: String) {
        actions.send(InfoAction.OpenLink(url))
    }

    /**
     * The button sends Close, while a dismissal sends SendResult, so the screen closes the sheet
     * only where it is not already closing.
     */
    override fun onButtonClicked() {
        actions.send(InfoAction.Close(shownType.value))
    }

    override fun onDismissed() {
        actions.send(InfoAction.SendResult(shownType.value))
    }

    /**
     * Every branch uses the same OK button. The when is exhaustive over InfoType, so a new type
     * without a branch fails to compile. Types that carry data supply their own text: server
     * messages fill description, MissingFeature takes its title from its feature, and
     * PublicAdministrationExamRequirement uses raw title and description.
     */
    private fun contentOf(infoType: InfoType): InfoContent {
        val button = R.string.info_button_ok
        return when (infoType) {
            // Messages that come from the server are shown as they are.
            is InfoType.UserAlreadyPro -> InfoContent(titleRes = R.string.info_user_already_pro_title, description = infoType.message, buttonRes = button)
            is InfoType.RestorePurchaseSuccess -> InfoContent(titleRes = R.string.info_restore_purchase_success_title, description = infoType.message, buttonRes = button)
            is InfoType.RestorePurchaseError -> InfoContent(titleRes = R.string.info_restore_purchase_error_title, description = infoType.message, buttonRes = button)
            is InfoType.MissingFeature -> InfoContent(titleRes = infoType.feature.titleRes, descriptionRes = R.string.info_missing_feature_description, buttonRes = button)
            is InfoType.PublicAdministrationExamRequirement -> InfoContent(title = infoType.title, description = infoType.message, buttonRes = button)
            // The two cross-platform types share one title resource and differ only in their
            // description.
            InfoType.CrossPlatformSubscriptionWeb -> InfoContent(titleRes = R.string.info_cross_platform_subscription_title, descriptionRes = R.string.info_cross_platform_subscription_web_description, buttonRes = button)
            InfoType.CrossPlatformSubscriptioniOS -> InfoContent(titleRes = R.string.info_cross_platform_subscription_title, descriptionRes = R.string.info_cross_platform_subscription_ios_description, buttonRes = button)
            InfoType.ExpressionStrength -> InfoContent(titleRes = R.string.info_expression_strength_title, descriptionRes = R.string.info_expression_strength_description, buttonRes = button)
            // These entries take their titles from shop_ string resources and their descriptions
            // from info_ resources.
            InfoType.SupportProblemWithPro -> InfoContent(titleRes = R.string.shop_support_problem_with_pro, descriptionRes = R.string.info_support_problem_with_pro_description, buttonRes = button)
            InfoType.Faq -> InfoContent(titleRes = R.string.info_faq_title, descriptionRes = R.string.info_faq_description, buttonRes = button)
            InfoType.FaqProVsFreeDifferences -> InfoContent(titleRes = R.string.shop_faq_pro_vs_free_title, descriptionRes = R.string.info_faq_pro_vs_free_description, buttonRes = button)
            InfoType.FaqLearnOnMultipleDevices -> InfoContent(titleRes = R.string.shop_faq_learn_on_multiple_devices_title, descriptionRes = R.string.info_faq_learn_on_multiple_devices_description, buttonRes = button)
            InfoType.FaqGiftPro -> InfoContent(titleRes = R.string.shop_faq_gift_pro_title, descriptionRes = R.string.info_faq_gift_pro_description, buttonRes = button)
            InfoType.Faq7DayTrial -> InfoContent(titleRes = R.string.shop_faq_7_day_trial_title, descriptionRes = R.string.info_faq_7_day_trial_description, buttonRes = button)
            InfoType.FaqWhyChooseBelririaPro -> InfoContent(titleRes = R.string.shop_faq_why_choose_belriria_pro_title, descriptionRes = R.string.info_faq_why_choose_pro_description, buttonRes = button)
        }
    }
}
