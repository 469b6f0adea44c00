package app.settings

import app.datastore.AppSettings
import app.user.repository.ClearAllLocalDataState
import com.belriria.student.feature.speech_recognition.SrMode
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.ui.settings.UiMode

/**
 * Each getter returns a flow mapped from the stored AppSettings, so it emits again whenever those
 * settings change.
 */
interface AppSettingsRepository {
    fun getSylaRenMode(): SylaRenModeFlow
    fun getSilentModeEnabled(): SilentModeEnabledFlow
    fun getPreferredSrMode(): PreferredSrModeFlow
    fun getUiMode(): UiModeFlow
    fun getSystemLanguage(): SystemLanguageFlow
    fun getAuthToken(): AuthTokenFlow
    fun getAnalyticsProperties(): AnalyticsPropertiesFlow
    fun getPushToken(): PushTokenFlow
    fun getMaskedSalt(): MaskedSaltFlow
    fun getIntroLessonType(): IntroLessonTypeFlow
    fun getAutomaticTeachbotHelpEnabled(): AutomaticTeachbotHelpFlow

    suspend fun updateSettingsState(update: AppSettings.SylaRenMode)
    suspend fun setSrMode(srMode: SrMode)
    suspend fun setUiMode(uiMode: UiMode)
    suspend fun setLanguage(language: LanguageRes)
    suspend fun setRefreshToken(refreshToken: String?)
    suspend fun setAuthToken(authToken: String?)
    suspend fun setPushToken(pushToken: String?)
    suspend fun setIntroLessonType(lessonType: LessonType)
    suspend fun setFirstOpen(firstOpen: Boolean)
    suspend fun setUserId(userId: String?)
    suspend fun setAutomaticTeachbotHelpEnabled(enabled: Boolean)
    /**
     * Receives the current properties and returns the replacement, letting callers change one
     * field through copy.
     */
    suspend fun updateAnalyticsProperties(transform: (AnalyticsProperties: AnalyticsProperties) -> AnalyticsProperties)
    suspend fun updateLessonState(clearAllLocalDataState: ClearAllLocalDataState): Any?
}
