/*
 * Declares the app settings store: most settings are read as a Flow and written through a matching
 * suspend setter. The refresh token has only a setter, and clear() just forwards to
 * updateLessonState.
 */
package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import com.belriria.student.feature.speech_recognition.SrMode
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.ui.settings.UiMode

/**
 * Implementations decide persistence; callers collect the flows to see changes after each setter
 * completes.
 */
interface AppSettingsRepository {
    val maskedSalt: Flow<String?>
    val silentModeEnabled: Flow<Boolean>
    val pushToken: Flow<String?>
    val systemLanguage: Flow<LanguageRes?>
    val analyticsProperties: Flow<AnalyticsProperties>
    val automaticTeachbotHelpEnabled: Flow<Boolean>
    val introLessonType: Flow<LessonType>
    /**
     * Unlike the other settings, this uses the stored AppSettings enum type directly rather than a
     * model type.
     */
    val conversationSpeedMode: Flow<AppSettings.ConversationSpeedMode>
    val preferredSrMode: Flow<SrMode>
    val authToken: Flow<String?>
    val uiMode: Flow<UiMode>

    suspend fun setSilentModeEnabled(enabled: Boolean)
    suspend fun setMaskedSalt(salt: String?)
    /** Returns every setting to its fresh-install value (signing out). */
    suspend fun updateLessonState()
    suspend fun setSystemLanguage(language: LanguageRes)
    /**
     * Takes a function of the current properties instead of a new value, so a caller can change
     * one field, e.g. { it.copy(isPayingUser = true) }.
     */
    suspend fun setAnalyticsProperties(function: (AnalyticsProperties) -> AnalyticsProperties)
    suspend fun setIntroLessonType(type: LessonType)
    suspend fun setAutomaticTeachbotHelpEnabled(enabled: Boolean)
    suspend fun setConversationSpeedMode(mode: AppSettings.ConversationSpeedMode)
    suspend fun setPreferredSrMode(mode: SrMode)
    suspend fun setAuthToken(token: String?)
    suspend fun setPushToken(token: String?)
    suspend fun setUiMode(mode: UiMode)
    /**
     * No matching flow exists here, so the refresh token can be written but not read through this
     * interface.
     */
    suspend fun setRefreshToken(refreshToken: String?)

    // Names the callers use for the calls above.

    suspend fun clear() = updateLessonState()
}
