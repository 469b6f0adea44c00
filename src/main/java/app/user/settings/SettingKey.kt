/*
 * Lists the boolean settings the app manages, each tied to the string under which its value is
 * stored in local preferences and sent to the settings API. The repository keeps only server
 * settings whose names match one of these strings.
 */
package app.user.settings

/**
 * sharedKey is the stored and sent name; changing it leaves any value saved under the old string
 * unread, so the setting reverts to its default.
 */
enum class SettingKey(
	val sharedKey: String,
) {
	/**
	 * Here, as for several entries below, the stored string does not follow the constant name;
	 * code matches on the string alone.
	 */
	CHATBOT_LESSON_INTRO_SHOWN("teachbot_lesson_intro_shown"),
	PRONUNCATION_LESSON_INTRO_SHOWN("pronuncation_lesson_intro_shown"),
	EXPRESSION_LEARNER_INTRO_SHOWN("expression_learner_intro_shown"),
	TEACHBOT_EXPRESSION_LEARNER_INTRO_SHOWN("teachbot_expression_learner_intro_shown"),
	VIDEO_LESSON_INTRO_SHOWN("video_lesson_intro_shown"),
	AUDIO_LESSON_INTRO_SHOWN("audio_lesson_intro_shown"),
	GRAMMAR_LESSON_INTRO_SHOWN("grammar_lesson_intro_shown"),
	GRAMMAR_LESSON_NO_CONTENT_INTRO_SHOWN("grammar_lesson_no_content_intro_shown"),
	CHECKPOINT_LESSON_INTRO_SHOWN("checkpoint_lesson_intro_shown"),
	WEEKLY_LESSON_INTRO_SHOWN("daily_english_lesson_intro_shown"),
	BONUS_LESSON_INTRO_SHOWN("bonus_lesson_intro_shown"),
	PLACEMENT_TEST_INTRO_SHOWN("placement_test_intro_shown"),
	CHATBOT_TUTORIAL_FINISHED("chat_bot_onboarding_done"),
	SLOW_AUDIO_PLAYBACK("slow_sound_play_enabled"),
	SHOW_REX_NEW_APP_REVIEW("show_rex_new_app_review"),
	FIRST_TIME_ISLAND_ANALYTICS_SENT("first_time_island_analytics_sent"),
	HOME_COMPONENTS_TOOLTIP_FLOW_SHOWN("home_components_tooltip_flow_shown"),
	HOME_PROGRESS_TOOLTIP_FLOW_SHOWN("home_progress_tooltip_flow_shown"),
	FLASHCARD_LIKE_TOOLTIP_SHOWN("flashcard_like_expression_tooltip_shown"),
	VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN("validation_sheet_dragging_tooltip_shown"),
	HOME_UPDATE_COMPONENTS_TOOLTIP_FLOW_SHOWN("home_update_components_tooltip_flow_shown"),
	PRACTICE_COMPONENTS_TOOLTIP_FLOW_SHOWN("practice_components_tooltip_flow_shown"),
	PROFILE_SETTINGS_TOOLTIP_SHOWN("profile_settings_tooltip_shown"),
	VALIDATION_SHEET_MINI_GRAMMAR_TOOLTIP_SHOWN("validation_sheet_mini_grammar_tooltip_shown"),
	REGISTERED_WITH_AT_LEAST_APP_VERSION_5("created_with_rex_app"),
	NEED_TO_SEND_CHARGED_ALERT("need_to_send_charged_alert"),
	CONSENT_MODE_REQUEST_SHOWN("consent_mode_request_shown"),
	MARKETING_CONSENT_ACCEPTED("opt_in_marketing"),
	ANALYTICAL_CONSENT_ACCEPTED("opt_in_analytics"),
}
