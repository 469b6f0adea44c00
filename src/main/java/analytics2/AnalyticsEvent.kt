/*
 * Defines the closed set of analytics events as subclasses of one sealed base class, each passing
 * up to three back-end keys to the base constructor. Objects carry no properties and so no
 * parameters. Data classes carry their parameters as constructor properties, with nested enums
 * limiting the values some of them can take. Because the base is sealed, a when over
 * AnalyticsEvent can cover every subclass without an else branch.
 */
package analytics2

import app.lessoncontent.LessonSource
import com.belriria.student.model.core.LessonType

/**
 * An analytics event. The keys name the event at each back end (null: not sent there); every
 * other non-null property is sent as an event parameter.
 */
sealed class AnalyticsEvent(
    val firebaseKey: String?,
    val facebookKey: String? = null,
    val appsFlyerKey: String? = null
) {

    /** An event about one lesson; pending lesson events are matched by [lessonType]. */
    interface LessonEvent {
        /**
         * Implemented here by ContinueLessonCard and RecentLessonCard, both through a constructor
         * property.
         */
        val lessonType: LessonType
    }

    /** A login event; pending login events are matched by [method]'s value. */
    interface LoginEvent {
        /**
         * Login implements this through a getter over provider rather than a stored property.
         */
        val method: Login.Provider
    }

    /**
     * Sets all three keys, so it is sent to every back end, unlike RecentLessonCard, which sets
     * only the first key and reaches one back end only.
     */
    data class ContinueLessonCard(
        val lessonId: Long? = null,
        override val lessonType: LessonType,
        val lessonSource: LessonSource,
        val isNextLesson: Boolean = false
    ) : AnalyticsEvent("lesson_start", "fb_lesson_start", "af_lesson_start"), LessonEvent

    data class RecentLessonCard(
        val lessonId: Long? = null,
        override val lessonType: LessonType,
        val lessonSource: LessonSource,
        val isNextLesson: Boolean = false,
        val solutionPercentage: Int? = null
    ) : AnalyticsEvent("recent_lesson_card"), LessonEvent

    /**
     * Type has a single constant, so every StudyPlanContinue carries the same parameter value.
     */
    data class StudyPlanContinue(val type: Type) : AnalyticsEvent("study_plan") {
        enum class Type { STUDY_PLAN_CONTINUE }
    }

    /**
     * Both properties are non-null, so both are always sent as parameters.
     */
    data class SalesShown(val position: Position, val hasTrialPeriod: Boolean) :
        AnalyticsEvent("sales_shown", "fb_sales_shown", "af_sales_shown") {
        enum class Position { ONBOARDING, WEEKEND, LOCKED, RESULT_SUMMARY, NOT_LOADED }
    }

    data class SalesScreen(val action: Action) : AnalyticsEvent("sales_screen") {
        enum class Action { SALES_SCREEN_CLOSE, SALES_SCREEN_CTA }
    }

    data class TrialScreenButtonClicked(val button: Button) : AnalyticsEvent("trial_screen_button_clicked") {
        enum class Button { TRIAL_SCREEN_CTA, TRIAL_SCREEN_CLOSE }
    }

    object TrialScreenOpened : AnalyticsEvent("trial_screen_opened")

    /**
     * An object with no properties, so it is sent with no parameters under each of its three keys.
     */
    object TrialStarted : AnalyticsEvent("trial_started", "StartTrial", "af_start_trial")

    object TrialUsed : AnalyticsEvent("trial_used")

    object ChargedAlertShown : AnalyticsEvent("charged_alert_shown")

    /**
     * type and message are nullable and are left out when null; userId is always present.
     */
    data class LeaveReview(val type: FeedbackType?, val message: String?, val userId: String) :
        AnalyticsEvent("leave_review") {
        enum class FeedbackType { LIKE, DISLIKE }
    }

    data class TargetLanguageSelected(val language: String) : AnalyticsEvent("target_language_selected")

    data class SourceLanguageSelected(val language: String) : AnalyticsEvent("source_language_selected")

    data class NoCoursesAvailable(val language: String) : AnalyticsEvent("no_courses_available")

    /** The chosen level; -1 when the placement test was chosen instead. */
    data class LevelSelected(val level: Int) : AnalyticsEvent("level_selected")

    data class Terms(val type: Type) : AnalyticsEvent("terms") {
        enum class Type { TERMS_ACCEPTED }
    }

    /**
     * Sets all three keys. source and provider are both required, so a login cannot be built
     * without naming where it started and which provider was used.
     */
    data class Login(val source: Source, val provider: Provider) :
        AnalyticsEvent("login", "fb_mobile_login", "af_login"), LoginEvent {
        /**
         * For example, Login(SETTINGS, EMAIL) yields method EMAIL, whose value is "email", and
         * that string is what pending login events are matched on.
         */
        override val method: Provider get() = provider

        enum class Source { ONBOARDING, SETTINGS }

        /**
         * Matching uses value, not the constant name, so renaming a constant leaves matching as it
         * was, while changing a value changes what is compared.
         */
        enum class Provider(val value: String) {
            GOOGLE("google"),
            FACEBOOK("facebook"),
            EMAIL("email"),
            DKT("dkt")
        }
    }

    /**
     * Pairs the screen with one of four stages, so a single login attempt can produce several of
     * these events.
     */
    data class LoginPending(val screen: LoginScreen, val event: PendingEvent) : AnalyticsEvent("login_pending") {
        enum class LoginScreen { WELCOME_SCREEN, STUDY_PLAN, PRO_WELCOME }

        enum class PendingEvent { STARTED, SUCCEEDED, FAILED, CANCELLED }
    }

    object DktLogin : AnalyticsEvent("dkt_login")

    object DktLoginStarted : AnalyticsEvent("dkt_login_started")

    object AuthTokenMissing : AnalyticsEvent("auth_token_missing")

    object SessionCleared : AnalyticsEvent("session_cleared")

    object Reset : AnalyticsEvent("reset")

    /**
     * Sets all three keys, so completing onboarding reaches every back end.
     */
    object OnboardingComplete : AnalyticsEvent("onboarding_complete", "fb_mobile_complete_registration", "af_complete_registration")

    object OnboardingEnglish : AnalyticsEvent("onboarding_english")

    object OnboardingGerman : AnalyticsEvent("onboarding_german")

    object OnboardingFrench : AnalyticsEvent("onboarding_french")

    object OnboardingSpanish : AnalyticsEvent("onboarding_spanish")

    object FirstTimeIslandShown : AnalyticsEvent("first_time_island_shown")

    object ScreenViewedEvent : AnalyticsEvent("learn_screen_viewed")

    data class ClickEvent(val target: ClickTarget) : AnalyticsEvent("click") {
        enum class ClickTarget { LOGIN_OPTIONS, START_LEARNING, KRETA_BUTTON }
    }

    /** One pronunciation attempt, completed as the recording and its evaluation go on. */
    data class PendingEventState(
        val lessonId: Long? = null,
        val expressionText: String = "",
        val expressionId: Long? = null,
        val language: String? = null,
        val started: Boolean = false,
        val userAnswer: String? = null,
        val status: Status? = null,
        val errorCode: Int? = null,
        val isMicrophonePermissionMissing: Boolean = false,
        val isGoogleAppMissing: Boolean = false,
        val startTime: Long = System.currentTimeMillis(), val loadingTime: Long? = null, val recordingStartDelay: Long? = null
    ) : AnalyticsEvent("speech_recognition") {
        /**
         * status is nullable on PendingEventState, so an attempt with no result yet has no status
         * and leaves that parameter out.
         */
        enum class Status { CORRECT, INCORRECT, ERROR }
    }
}
