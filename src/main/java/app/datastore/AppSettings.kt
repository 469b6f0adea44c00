/*
 * Immutable snapshot of the app's stored settings: a change is made with copy(), and as a data
 * class two snapshots with the same values compare equal. The session fields are nullable, with
 * null meaning not set, while every other field has a non-null default.
 */
package app.datastore

import app.settings.AnalyticsProperties
import com.belriria.student.feature.speech_recognition.SrMode
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.ui.settings.UiMode

/**
 * Device-wide settings kept in DataStore as JSON (AppSettingsSerializer); the defaults are what a
 * fresh install starts with and what a reset returns to.
 */
data class AppSettings(
    val authToken: String? = null,
    val refreshToken: String? = null,
    val pushToken: String? = null,
    val maskedSalt: String? = null,
    val userId: String? = null,
    val systemLanguage: LanguageRes? = null,
    val silentModeEnabled: Boolean = false,
    val automaticTeachbotHelpEnabled: Boolean = true,
    val introLessonType: LessonType = LessonType.ONBOARDING_LESSON,
    // The name is the stored JSON key of this setting: keep it.
    val sylaRenMode: ConversationSpeedMode = ConversationSpeedMode.DEFAULT,
    val srMode: SrMode = SrMode.NOT_SET,
    val uiMode: UiMode = UiMode.FOLLOW_SYSTEM_DEFAULT,
    val analyticsProperties: AnalyticsProperties = AnalyticsProperties()
) {
    /**
     * Read-only alias of srMode, computed on each access and storing nothing of its own.
     */
    val preferredSrMode: SrMode get() = srMode

    /** Playback speed of spoken lesson audio. */
    enum class ConversationSpeedMode(private val speed: Float) {
        /**
         * DEFAULT and NORMAL both map to 1.0, so toSpeed() cannot tell them apart; SLOW, for
         * example, gives 0.75, three quarters of recorded speed.
         */
        DEFAULT(1.0f),
        SLOW(0.75f),
        NORMAL(1.0f),
        FAST(1.25f),
        VERY_FAST(1.5f);

        /** The playback speed factor (1.0 is recorded speed). */
        fun toSpeed(): Float = speed
    }
}
