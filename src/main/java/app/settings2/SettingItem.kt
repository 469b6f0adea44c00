/*
 * Defines a closed set of setting rows, each pairing a fixed numeric id with a title string
 * resource, an optional description resource, an action type and a display style. Entries without
 * changing state are data objects. Entries that carry a switch or check-mark state are data
 * classes, so a caller builds a new instance when that state changes. Every entry is exposed
 * through LongIdentifiable and SettingsEntry using the shared constructor values.
 */
package app.settings2

import androidx.annotation.StringRes
import com.application.xeropan.R
import app.model.LongIdentifiable
import app.di3.ActionType

/**
 * Ids are hard-coded per subclass and run from 0 to 35 with no repeats, so a new entry needs an
 * unused id. Because data-class equality uses only each subclass's own constructor fields, two
 * instances with the same id but different flags are not equal.
 */
sealed class SettingItem(
    override val id: Long,
    @StringRes val titleStringRes: Int,
    @StringRes val descStringRes: Int?,
    val actionType: ActionType,
    val style: SettingStyle
) : LongIdentifiable, SettingsEntry {
    /**
     * This is the only entry whose description depends on a constructor argument. Its style stays
     * LESSON_MENU even when type is SETTINGS.
     */
    data class SlowAudio(val isEnabled: Boolean, val type: MenuKind) : SettingItem(
        6,
        R.string.lesson_settings_title_slow_audio,
        when (type) {
            /**
             * The when has no else branch, so it must name every MenuKind. A new MenuKind constant
             * makes this expression fail to compile until it gets a description.
             */
            MenuKind.LESSON_MENU -> R.string.lesson_settings_description_slow_audio
            MenuKind.SETTINGS -> R.string.settings_slow_audio_description
        },
        ActionType.SWITCH,
        SettingStyle.LESSON_MENU
    )

    /**
     * Passes null as the description, as most entries do, so no description resource exists for
     * it.
     */
    data class SilentMode(val isEnabled: Boolean) : SettingItem(
        2,
        R.string.lesson_settings_title_silent_mode,
        null,
        ActionType.SWITCH,
        SettingStyle.LESSON_MENU
    )

    /**
     * This is one of several ARROW entries.
     */
    data object OpenVocabularyLessonForChatbot : SettingItem(
        0,
        R.string.lesson_settings_title_vocabulary_lesson,
        R.string.lesson_settings_description_vocabulary_lesson,
        ActionType.ARROW,
        SettingStyle.LESSON_MENU
    )

    /**
     * The id 32 falls between entries numbered 31 and 33, not next to the other lesson-menu ids 0
     * to 6.
     */
    data class AutomaticChatbotHelp(val isEnabled: Boolean) : SettingItem(
        32,
        R.string.lesson_settings_title_automatic_chatbot_help,
        null,
        ActionType.SWITCH,
        SettingStyle.LESSON_MENU
    )

    data object ConversationSpeed : SettingItem(
        1,
        R.string.lesson_settings_title_conversation_speed,
        null,
        ActionType.ARROW,
        SettingStyle.LESSON_MENU
    )

    data object RestartConversation : SettingItem(
        3,
        R.string.lesson_settings_title_restart_conversation,
        null,
        ActionType.NONE,
        SettingStyle.LESSON_MENU
    )

    data object RestartTutorial : SettingItem(
        4,
        R.string.lesson_settings_title_restart_tutorial,
        null,
        ActionType.NONE,
        SettingStyle.LESSON_MENU
    )

    /**
     * DarkMode, LightMode and FollowSystemDefault use CHECK_MARK with an isChecked flag rather
     * than SWITCH with isEnabled. Their ids are 28, 27 and 29.
     */
    data class DarkMode(val isChecked: Boolean) : SettingItem(
        28,
        R.string.theme_dialog_dark_mode,
        null,
        ActionType.CHECK_MARK,
        SettingStyle.SETTING
    )

    data object ReportError : SettingItem(
        5,
        R.string.lesson_settings_title_report_error,
        null,
        ActionType.ARROW,
        SettingStyle.LESSON_MENU
    )

    data object Logout : SettingItem(
        7,
        R.string.settings_logout,
        null,
        ActionType.NONE,
        SettingStyle.SETTING
    )

    /**
     * This is the only entry whose style is DESTRUCTIVE.
     */
    data object DeleteProfile : SettingItem(
        8,
        R.string.settings_delete_profile,
        null,
        ActionType.NONE,
        SettingStyle.DESTRUCTIVE
    )

    data object DebugUi : SettingItem(
        9,
        R.string.debug_ui,
        null,
        ActionType.NONE,
        SettingStyle.SETTING
    )

    data object JoinToClassroomClass : SettingItem(
        10,
        R.string.settings_join_to_classroom,
        null,
        ActionType.NONE,
        SettingStyle.SETTING
    )

    /**
     * This is the first of five entries with FAQ style, using ids 11 to 15 in a row.
     */
    data object ShopFaqProVsFreeDifferences : SettingItem(
        11,
        R.string.shop_faq_pro_vs_free_title,
        null,
        ActionType.ARROW,
        SettingStyle.FAQ
    )

    data object ShopFaq7DayTrial : SettingItem(
        12,
        R.string.shop_faq_7_day_trial_title,
        null,
        ActionType.ARROW,
        SettingStyle.FAQ
    )

    data object ShopFaqLearnOnMultipleDevices : SettingItem(
        13,
        R.string.shop_faq_learn_on_multiple_devices_title,
        null,
        ActionType.ARROW,
        SettingStyle.FAQ
    )

    data object ShopFaqGiftPro : SettingItem(
        14,
        R.string.shop_faq_gift_pro_title,
        null,
        ActionType.ARROW,
        SettingStyle.FAQ
    )

    data object ShopFaqWhyChooseBelririaPro : SettingItem(
        15,
        R.string.shop_faq_why_choose_belriria_pro_title,
        null,
        ActionType.ARROW,
        SettingStyle.FAQ
    )

    data object ProDetails : SettingItem(
        16,
        R.string.settings_pro_details,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object PromotionCode : SettingItem(
        17,
        R.string.settings_promotion_code,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    /**
     * Theme has no state of its own. The selected option is held by the three CHECK_MARK entries.
     */
    data object Theme : SettingItem(
        18,
        R.string.settings_theme,
        null,
        ActionType.NONE,
        SettingStyle.SETTING
    )

    data object Survey : SettingItem(
        19,
        R.string.settings_survey,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object RateUs : SettingItem(
        20,
        R.string.settings_rate_us,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object LikeOnFacebook : SettingItem(
        21,
        R.string.settings_like_on_facebook,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object Faq : SettingItem(
        22,
        R.string.settings_faq,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object Blog : SettingItem(
        23,
        R.string.settings_blog,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object Terms : SettingItem(
        24,
        R.string.settings_terms_and_conditions,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object PrivacyPolicy : SettingItem(
        25,
        R.string.settings_privacy_policy,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object ClearCache : SettingItem(
        26,
        R.string.settings_clear_cache,
        null,
        ActionType.NONE,
        SettingStyle.SETTING
    )

    /**
     * Setting isChecked yields a different instance, for example LightMode(true) !=
     * LightMode(false), but both keep id 27.
     */
    data class LightMode(val isChecked: Boolean) : SettingItem(
        27,
        R.string.theme_dialog_light_mode,
        null,
        ActionType.CHECK_MARK,
        SettingStyle.SETTING
    )

    data class FollowSystemDefault(val isChecked: Boolean) : SettingItem(
        29,
        R.string.theme_dialog_follow_system_default,
        null,
        ActionType.CHECK_MARK,
        SettingStyle.SETTING
    )

    data object RestorePurchase : SettingItem(
        30,
        R.string.settings_restore_purchase,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    data object LearningAid : SettingItem(
        31,
        R.string.settings_public_administration_learning_aid,
        null,
        ActionType.ARROW,
        SettingStyle.SETTING
    )

    /**
     * ConsentMode uses ActionType.NONE and has no flag. The consent choices themselves are the two
     * SWITCH entries that follow, with ids 34 and 35.
     */
    data object ConsentMode : SettingItem(
        33,
        R.string.settings_consent_mode,
        null,
        ActionType.NONE,
        SettingStyle.SETTING
    )

    data class AnalyticalConsent(val isEnabled: Boolean) : SettingItem(
        34,
        R.string.consent_analytical,
        null,
        ActionType.SWITCH,
        SettingStyle.SETTING
    )

    /**
     * MarketingConsent holds id 35, the highest id in use, so an entry added next would take 36.
     */
    data class MarketingConsent(val isEnabled: Boolean) : SettingItem(
        35,
        R.string.consent_marketing,
        null,
        ActionType.SWITCH,
        SettingStyle.SETTING
    )
}
